/*
 * Supplies the catalogue of card types for a sectioned list, in a form that
 * BaseRecyclerViewAdapterHelper's multi-type adapters can use: getItemType tells the adapter which
 * kind of row each entry is. Each MoreCardTypeBean is either a header, which holds only a title,
 * or a content entry, which holds a whole list of CardTypeBean records. Util.getDefaultData builds
 * the fixed catalogue as six sections. Each section adds a header and then its content entry, so
 * the returned list alternates header, content, header, content and ends on a content entry. Each
 * call builds new objects, so a caller may change its copy without affecting later calls.
 */
package com.garteto.scanner.module.card_scan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A single row of the sectioned list. Which payload field is filled depends on the constructor
 * used: the String constructor fills strHeader and leaves listContents null, and the List
 * constructor does the reverse. Code that reads these rows should pick the field by getItemType
 * before using it.
 */
public class MoreCardTypeBean implements MultiItemEntity {
    /**
     * Item type for a section title row. Its value must differ from TYPE_CONTENT, because the
     * adapter tells the two kinds of row apart by this number alone.
     */
    public static final int TYPE_HEADER = 1;
    /**
     * Item type for the row that carries a section's whole list of card types. One such row holds
     * every card in its section.
     */
    public static final int TYPE_CONTENT = 2;
    /**
     * Section title. It is set only by the header constructor and stays null on content rows.
     */
    public String strHeader;
    /**
     * Cards shown in a section. It is set only by the list constructor and stays null on header
     * rows. The list is held by reference, not copied, so later additions by the caller still
     * appear here.
     */
    public List<CardTypeBean> listContents;

    /**
     * Item type as passed to the constructor. Nothing checks it against TYPE_HEADER or
     * TYPE_CONTENT, so it is up to the caller to pair each constant with the matching constructor.
     */
    private int type;

    /**
     * Builds a header row. Callers pass TYPE_HEADER so that getItemType agrees with the filled
     * field.
     */
    public MoreCardTypeBean(int type, String strHeader) {
        this.type = type;
        this.strHeader = strHeader;
    }

    /**
     * Builds a content row around the given list. The list is stored as given, so getDefaultData
     * can create the row with an empty list and fill it afterwards.
     */
    public MoreCardTypeBean(int type, List<CardTypeBean> listContents) {
        this.type = type;
        this.listContents = listContents;
    }

    /**
     * Called by the multi-type adapter to choose the layout for this row. It returns the stored
     * type unchanged.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * One selectable card type. It is a plain holder with three public string fields and no
     * checks, so any field may be changed after construction.
     */
    public static class CardTypeBean {
        /**
         * Code string for the card type. The same code appears on several entries in
         * getDefaultData, for example three rows in the second section all use
         * "MORE_TYPE_856_5398", so this field does not identify a single entry and cannot serve as
         * a unique key.
         */
        public String strCardType;
        /**
         * Display name shown for the entry.
         */
        public String strName;
        /**
         * Size text such as "85.6mm*54mm". Several entries carry an empty string here, so code
         * that parses or shows this value has to cope with that case.
         */
        public String strSpec;

        /**
         * Stores the three arguments as they are, without checking them.
         */
        public CardTypeBean(String strCardType, String strName, String strSpec) {
            this.strCardType = strCardType;
            this.strName = strName;
            this.strSpec = strSpec;
        }
    }

    /**
     * Static holder for the built-in catalogue data.
     */
    public static class Util {
        /**
         * Builds a new list of 12 rows, six headers each followed by its content row. The content
         * rows hold 11, 15, 10, 4, 74 and 1 cards in that order, 115 cards in total. Because the
         * layout strictly alternates, the content row for the section whose header is at index i
         * sits at i + 1.
         */
        public static List<MoreCardTypeBean> getDefaultData() {
            // Outer list in display order. Rows keep the order in which they are added.
            List<MoreCardTypeBean> list = new ArrayList<>();

            // First section header. It is added before its content row, which gives the adapter
            // its header-then-content order.
            MoreCardTypeBean moreCardTypeBeanHeader = new MoreCardTypeBean(MoreCardTypeBean.TYPE_HEADER, "常用证件");
            list.add(moreCardTypeBeanHeader);
            // Content row for the first section. It is added to the outer list while its list is
            // still empty, and the cards are appended through the same reference on the lines
            // below. This works because the row holds the list rather than a copy of it.
            MoreCardTypeBean moreCardTypeBeanContent = new MoreCardTypeBean(MoreCardTypeBean.TYPE_CONTENT, new ArrayList<MoreCardTypeBean.CardTypeBean>());
            list.add(moreCardTypeBeanContent);
            // The first section's cards, in the order they will appear. Each of the first three
            // entries uses the size text "85.6mm*54mm".
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("SINGLE_SIDE_ONLY", "仅单面", "85.6mm*54mm"));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("ID_CARD", "身份证", "85.6mm*54mm"));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("BANK_CARD", "银行卡", "85.6mm*54mm"));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("HOUSEHOLD_REGISTER", "户口本", "143mm*105mm"));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("INVOICE", "发票", "240mm*140mm"));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("PASSPORT", "护照", "125mm*176mm"));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("DRIVER_LICENSE", "驾照", "66mm*190mm"));
            // This entry and the next one have an empty size string, unlike the other entries in
            // this section.
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("DRIVING_LICENSE", "行驶证", ""));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("HOUSE_PROPERTY_CERTIFICATE", "房产证", ""));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("BUSINESS_LICENSE", "营业执照", "210mm*297mm"));
            moreCardTypeBeanContent.listContents.add(new CardTypeBean("GRADUATION_CERTIFICATE", "毕业证", "165mm*235mm"));

            // Second section. It follows the same pattern: add the header, then add the content
            // row, then fill that row's list.
            MoreCardTypeBean moreCardTypeBeanHeader1 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_HEADER, "常规证件");
            list.add(moreCardTypeBeanHeader1);
            MoreCardTypeBean moreCardTypeBeanContent1 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_CONTENT, new ArrayList<MoreCardTypeBean.CardTypeBean>());
            list.add(moreCardTypeBeanContent1);
            // The second section mixes codes. Many entries share "MORE_TYPE_856_5398" with the
            // spec "85.60mm*53.98mm", and this first entry's code is also used in the student and
            // "other" sections.
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_210_281", "企业证件", ""));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_856_5398", "居住证", "85.60mm*53.98mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_856_5398", "健康证", "85.60mm*53.98mm"));
            // These two rows share both their code and their spec and differ only by name, so code
            // that looks entries up by strCardType will find both.
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_188_128", "结婚证", "188mm*128mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_188_128", "离婚证", "188mm*128mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_856_5398", "社保卡", "85.60mm*53.98mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_856_5398", "市民卡", "85.60mm*53.98mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_150_110", "军官卡", "150mm*110mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_150_103", "残疾人证", "150mm*103mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_110_70", "存折", "110mm*70mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_856_5398", "医保卡", "85.60mm*53.98mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_210_1685", "病历本", "210mm*168.5mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_856_5398", "台湾通行证", "85.60mm*53.98mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_856_5398", "港澳通行证", "85.60mm*53.98mm"));
            moreCardTypeBeanContent1.listContents.add(new CardTypeBean("MORE_TYPE_856_5398", "焊工证", "85.60mm*53.98mm"));

            // Third section, 10 cards. Several entries here have an empty spec even where their
            // code appears elsewhere with a size, for example "MORE_TYPE_210_297" here against the
            // next section.
            MoreCardTypeBean moreCardTypeBeanHeader2 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_HEADER, "学生证件");
            list.add(moreCardTypeBeanHeader2);
            MoreCardTypeBean moreCardTypeBeanContent2 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_CONTENT, new ArrayList<MoreCardTypeBean.CardTypeBean>());
            list.add(moreCardTypeBeanContent2);
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_100_70", "学生证", "100mm*70mm"));
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_235_165", "本科毕业证", "235mm*165mm"));
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("DEGREE_CERTIFICATE", "学位证", ""));
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_210_281", "结业证", ""));
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_203_133", "四六级证书", "203mm*133mm"));
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_255_183", "计算机等级证书", "255mm*183mm"));
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_240_170", "普通话水平测试等级证书", "240mm*170mm"));
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_210_281", "报到证", ""));
            // These two rows share a code and both have an empty spec.
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_210_297", "录取通知书", ""));
            moreCardTypeBeanContent2.listContents.add(new CardTypeBean("MORE_TYPE_210_297", "奖状", ""));

            // Fourth section, with 4 cards.
            MoreCardTypeBean moreCardTypeBeanHeader3 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_HEADER, "儿童证件");
            list.add(moreCardTypeBeanHeader3);
            MoreCardTypeBean moreCardTypeBeanContent3 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_CONTENT, new ArrayList<MoreCardTypeBean.CardTypeBean>());
            list.add(moreCardTypeBeanContent3);
            // This code also appears in the third section, but there it has an empty spec while
            // here the spec is "210mm*297mm". The spec therefore cannot be derived from the code.
            moreCardTypeBeanContent3.listContents.add(new CardTypeBean("MORE_TYPE_210_297", "出生医学证明(新版)", "210mm*297mm"));
            moreCardTypeBeanContent3.listContents.add(new CardTypeBean("MORE_TYPE_308_130", "出生医学证明", "308mm*130mm"));
            moreCardTypeBeanContent3.listContents.add(new CardTypeBean("MORE_TYPE_110_155", "预防接种证", "110mm*155mm"));
            moreCardTypeBeanContent3.listContents.add(new CardTypeBean("MORE_TYPE_182_124", "儿童保健册", "182mm*124mm"));

            // Fifth section, by far the largest at 74 cards. Every entry in it uses the same code
            // and spec.
            MoreCardTypeBean moreCardTypeBeanHeader4 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_HEADER, "职业资格证");
            list.add(moreCardTypeBeanHeader4);
            MoreCardTypeBean moreCardTypeBeanContent4 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_CONTENT, new ArrayList<MoreCardTypeBean.CardTypeBean>());
            list.add(moreCardTypeBeanContent4);
            // All 74 rows from here to the end of the section repeat "MORE_TYPE_176_250" with
            // "176mm*250mm". Only strName tells them apart, so strName is the field to go by when
            // an entry must be found in this section.
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "教师资格证", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "导游证", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "医师证", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册消防工程师证", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "法律职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "律师职业资格证", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "中国委托公证人资格(香港、澳门)", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册会计师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "民用核安全设备无损检验人员资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "民用核设施操纵人员资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册核安全工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册建筑师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "监理工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "房地产估价师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "造价工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册城乡规划师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "建造师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册结构工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册土木工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册化工工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册电气工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册公用设备工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册环保工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册石油天然气工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册冶金工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册采矿/矿物工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册机械工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册验船师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "船员资格(含船员、渔业船员)", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "执业兽医", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "乡村兽医", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "拍卖师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "演出经纪人员资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "乡村医生", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "人体器官移植医师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "护士执业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "母婴保健技术服务人员资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "出入境检疫处理人员资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册设备监理师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册计量师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "广播电视播音员、主持人资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "新闻记者执业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册安全工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "执业药师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "专利代理人", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "注册测绘师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "空勤人员、地面人员", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "民用航空器外国驾驶员、领航员、飞行机械员、飞行通信员", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "航空安全员", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "民用航空电信人员、航行情报人员、气象人员", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "特种设备检验、检测人员资格认定", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "工程咨询(投资)专业技术人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "通信专业技术人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "计算机技术与软件专业技术资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "社会工作者职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "会计专业技术资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "资产评估师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "经纪专业技术资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "土地登记代理专业人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "环境影响评价工程师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "房地产经纪专业人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "机动车检测维修专业技术人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "公路水运工程试验检测专业技术人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "水利工程质量检测员资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "卫生专业技术资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "审计专业技术资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "税务师", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "认证人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "出版专业技术人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "统计专业技术资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "银行业专业人员职业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "证券期货从业人员资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "文物保护工程从业资格", "176mm*250mm"));
            moreCardTypeBeanContent4.listContents.add(new CardTypeBean("MORE_TYPE_176_250", "翻译专业资格", "176mm*250mm"));

            // Last section. Its header is added in the same way as the others, so the list ends on
            // a content row.
            MoreCardTypeBean moreCardTypeBeanHeader5 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_HEADER, "其他证件");
            list.add(moreCardTypeBeanHeader5);
            MoreCardTypeBean moreCardTypeBeanContent5 = new MoreCardTypeBean(MoreCardTypeBean.TYPE_CONTENT, new ArrayList<MoreCardTypeBean.CardTypeBean>());
            list.add(moreCardTypeBeanContent5);
            // The only card in the final section. Its code is shared with entries in the second
            // and third sections, and its spec is empty.
            moreCardTypeBeanContent5.listContents.add(new CardTypeBean("MORE_TYPE_210_281", "死亡证明", ""));

            // Returns the list that this call built. The caller owns it and every row in it, since
            // nothing else keeps a reference to them.
            return list;
        }
    }
}
