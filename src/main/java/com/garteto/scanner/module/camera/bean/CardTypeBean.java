/*
 * Pairs a card type string with a display name, an icon resource and a selection flag. Its nested
 * Factory builds the default set of pickable types.
 */
package com.garteto.scanner.module.camera.bean;

import com.garteto.scanner.module.camera.R;

import java.util.ArrayList;
import java.util.List;

public class CardTypeBean {
  /**
   * 类型
   */
  @BasicCardType
  public String type;
  /**
   * 类型名称
   */
  public String strTypeName;

  /**
   * Icon resource id; the Factory passes R.drawable values from this module.
   */
  public int resId;

  /**
   * Starts false and the constructor does not set it, so the caller must mark the selected entry
   * after building the list.
   */
  public boolean boolChecked = false;

  public CardTypeBean(@BasicCardType String type, String strTypeName, int resId) {
    this.type = type;
    this.strTypeName = strTypeName;
    this.resId = resId;
  }

  public static class Factory {
    /**
     * Builds a new list on each call, so flags toggled on one caller's list do not show in
     * another's. It holds 13 entries in a fixed order, starting with MORE_TYPE and then
     * SINGLE_SIDE_ONLY, none checked. The names are string literals, not read from string
     * resources.
     */
    public static List<CardTypeBean> getBasicCardTypeList() {
      List<CardTypeBean> cardTypeList = new ArrayList<>();
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.MORE_TYPE, "更多证件", R.drawable.ic_type_more));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.SINGLE_SIDE_ONLY, "仅单面", R.drawable.ic_type_one));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.ID_CARD, "身份证", R.drawable.ic_type_id_card));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.BANK_CARD, "银行卡", R.drawable.ic_type_bank_card));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.HOUSEHOLD_REGISTER, "户口本", R.drawable.ic_type_account_book));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.INVOICE, "发票", R.drawable.ic_type_bill));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.PASSPORT, "护照", R.drawable.ic_type_passport));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.DRIVER_LICENSE, "驾照", R.drawable.ic_type_license));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.DRIVING_LICENSE, "行驶证", R.drawable.ic_type_car_license));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.HOUSE_PROPERTY_CERTIFICATE, "房产证", R.drawable.ic_type_deed));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.BUSINESS_LICENSE, "营业执照", R.drawable.ic_type_business_license));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.GRADUATION_CERTIFICATE, "毕业证", R.drawable.ic_type_graduation_license));
      cardTypeList.add(new CardTypeBean(BasicCardType.Type.DEGREE_CERTIFICATE, "学位证", R.drawable.ic_type_bachelor_license));
      return cardTypeList;
    }
  }
}
