/*
 * Card scan center overlay backed by a CardScanLayout created in createView. Card type, count,
 * readiness and mask updates are delegated to that layout, with fallbacks before it exists. A tap
 * on the layout is forwarded to an optional OnClickMoreListener.
 */
package com.garteto.scanner.module.camera.universal.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.garteto.scanner.module.camera.universal.impl.CenterTemplateImpl;
import com.garteto.scanner.module.camera.view.card_scan.BaseCardMaskView;
import com.garteto.scanner.module.camera.view.card_scan.CardScanLayout;

public class CardModeTemplate extends CenterTemplateImpl {

  private Context context;
  private CardScanLayout cardScanLayout;
  private OnClickMoreListener onClickMoreListener;

  private void init() {
    // The listener is checked for null at tap time, so setOnClickMoreListener may be called before
    // or after createView.
    cardScanLayout.setOnClickCardScanLayoutListener(() -> {
      if (onClickMoreListener != null) {
        onClickMoreListener.onClickMore();
      }
    });
  }

  public BaseCardMaskView getCardMaskView() {
    // Returns null until createView has run.
    return cardScanLayout != null ? cardScanLayout.getCardMaskView() : null;
  }

  //获取当前类型
  public String getCurrentBasicCardType() {
    if (cardScanLayout != null) {
      return cardScanLayout.getCurrentBasicCardType();
    }

    // Fallback type when createView has not run yet.
    return "ID_CARD";
  }

  @Override
  public int getCurrentNumberInType() {
    if (cardScanLayout != null) {
      return cardScanLayout.getCurrentNumberInType();
    }
    return 0;
  }

  @Override
  public CardScanLayout getView() {
    return cardScanLayout;
  }

  @Override
  public boolean isReady() {
    if (cardScanLayout != null) {
      //检查是否已经选择好了类型
      String currentCardType = getCurrentBasicCardType();
      // An empty type blocks capture: a toast is shown and false is returned.
      if (TextUtils.isEmpty(currentCardType)) {
        Toast.makeText(context, "请先选择相应的证件类型", Toast.LENGTH_SHORT).show();
        return false;
      }
      // Otherwise readiness is whatever the layout reports from setReadyState.
      return cardScanLayout.setReadyState();
    }
    // With no layout yet, the template is never ready.
    return false;
  }

  //开始渲染
  @Override
  public View createView(Context context) {
    // Kept for the toast shown in isReady.
    this.context = context;

    cardScanLayout = new CardScanLayout(context);
    init();
    return cardScanLayout;
  }
  public void showCommonMaskView() {
    if (cardScanLayout != null) {
      cardScanLayout.showCommonMaskView();
    }
  }

  //通知切换遮罩
  public void updateCardMaskView(int currentCount) {
    if (cardScanLayout != null) {
      cardScanLayout.updateCardMaskView(getCurrentBasicCardType(), currentCount);
    }
  }

  public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
    this.onClickMoreListener = onClickMoreListener;
  }

  public interface OnClickMoreListener {
    void onClickMore();
  }
}
