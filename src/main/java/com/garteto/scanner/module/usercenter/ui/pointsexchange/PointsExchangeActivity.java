/*
 * Shows the user's point balance and a list of features that can be bought with points, and
 * exchanges points for a use when a row is confirmed. onCreate builds the list (only GSZH and ZJZ
 * when VipUtils.isCanUseVip is true, every ExchangeType otherwise) and 600 ms later smoothly
 * scrolls to its last row. A row's action opens PointsExchangeTipDialogFragment, whose onSure
 * callback calls FuncExchangeUtil.exchange, shows the result and redraws the balance; onResume
 * redraws the balance too. Both scroll methods share the linearLayoutManager set in onCreate and
 * one lazily created SmoothScroller.
 */
package com.garteto.scanner.module.usercenter.ui.pointsexchange;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.service.BridgeService;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil.ExchangeType;
import com.garteto.wm_common.utils.PointsUtil;
import com.garteto.wm_common.vip.VipUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 点券兑换界面
 */
public class PointsExchangeActivity extends AppCompatActivity {

  /**
   * Filled by ARouter.inject in onCreate from the service at route /common_ser/max_free_count/,
   * and null before that.
   */
  @Autowired(name = "/common_ser/max_free_count/")
  BridgeService bridgeService;

  private TextView pointsNum;
  private LinearLayoutManager linearLayoutManager;
  private SmoothScroller smoothScroller;

  private SelfExchangeAdapter selfExchangeAdapter;

  /**
   * Reads the balance from PointsUtil on each call, so onResume picks up changes made while the
   * screen was hidden.
   */
  private void refreshPointsNum() {
    pointsNum.setText(String.valueOf(PointsUtil.getPoints()));
  }

  private void showExchangeTip(final FuncExchangeUtil.ExchangeType exchangeType) {
    PointsExchangeTipDialogFragment dialogFragment = new PointsExchangeTipDialogFragment();
    dialogFragment.setCallback(new PointsExchangeTipDialogFragment.Callback() {
      @Override
      public void onSure() {
        // Any false result is reported as insufficient points, and the balance is redrawn after
        // either outcome.
        boolean exchangeRes = FuncExchangeUtil.exchange(exchangeType);
        if (exchangeRes) {
          ToastUtils.showShort("兑换成功");
        } else {
          ToastUtils.showShort("点券不足");
        }
        refreshPointsNum();
      }
    });
    dialogFragment.show(getFragmentManager(), "pointsExchangeTipDialogFragment");
  }

  private class SelfExchangeAdapter extends Adapter<SelfExchangeAdapter.ViewHolder> {

    List<ExchangeType> selfExchangeTypes;


    public SelfExchangeAdapter(
        List<ExchangeType> selfExchangeTypes) {
      this.selfExchangeTypes = selfExchangeTypes;
    }

    @Override
    public int getItemCount() {
      // A null list yields an empty list view instead of an exception.
      return selfExchangeTypes != null ? selfExchangeTypes.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      final ExchangeType exchangeType = selfExchangeTypes.get(position);

      // Sets visibility both ways on every bind because holders are recycled: a hidden row must be
      // restored when its holder is reused for a type that is shown.
      holder.setVisibility(exchangeType.showExchangeItem);

      holder.tvTitle.setText(exchangeType.desc);
      // For example, a pointCoupon of 10 gives 10点券兑换1次.
      holder.tvDesc
          .setText(String.format(Locale.getDefault(), "%d点券兑换1次", exchangeType.pointCoupon));

      // The listener is replaced on each bind so that a recycled holder exchanges the type of its
      // current row.
      holder.tvAction.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showExchangeTip(exchangeType);
        }
      });
      dispatchIcon(holder, exchangeType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.layout_exchange_item, parent, false));
    }

    /**
     * Each listed type loads its own drawable through Glide tied to the activity. Types with no
     * case load nothing here.
     */
    private void dispatchIcon(ViewHolder holder, ExchangeType exchangeType) {
      switch (exchangeType) {
        case SXSB:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_shouxie)
              .into(holder.ivIcon);
          break;
        case PZFY:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_fanyi)
              .into(holder.ivIcon);
          break;
        case LZPXF:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_xiufu)
              .into(holder.ivIcon);
          break;
        case BGSB:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_biaoge)
              .into(holder.ivIcon);
          break;
        case ZJSM:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_zhengjian)
              .into(holder.ivIcon);
          break;
        case WJSM_PDF_EXPORT:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_scan)
              .into(holder.ivIcon);
          break;
        case WZSB:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_wenzi)
              .into(holder.ivIcon);
          break;
        case ZJZ:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_card)
              .into(holder.ivIcon);
          break;
        case GSZH:
          GlideApp.with(PointsExchangeActivity.this)
              .load(R.drawable.user_center_ic_geshi)
              .into(holder.ivIcon);
          break;
      }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

      public ImageView ivIcon;
      public TextView tvTitle, tvDesc, tvAction;

      public ViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.iv_exchange_icon);
        tvTitle = itemView.findViewById(R.id.tv_exchange_title);
        tvDesc = itemView.findViewById(R.id.tv_exchange_desc);
        tvAction = itemView.findViewById(R.id.tv_action_exchange);
      }

      /**
       * Hiding uses GONE plus a 0 by 0 size so the row takes no space, while showing resets
       * MATCH_PARENT width and WRAP_CONTENT height. Any exception, such as one from the layout
       * params cast, is caught and ignored.
       */
      public void setVisibility(boolean visibility) {
        try {
          LayoutParams layoutParams = (LayoutParams) itemView.getLayoutParams();
          if (visibility) {
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            itemView.setVisibility(View.VISIBLE);
          } else {
            itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
          }
          itemView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
      }

    }
  }

  /**
   * Scrolls at a fixed 0.75 ms per pixel regardless of screen density, so a 1000 px scroll takes
   * about 750 ms. Only the horizontal snap preference is overridden.
   */
  private static class SmoothScroller extends LinearSmoothScroller {

    public SmoothScroller(Context context) {
      super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      return 0.75f;
    }

    @Override
    protected int getHorizontalSnapPreference() {
      return SNAP_TO_START;
    }

  }

  private void smoothSlowToDown() {
    if (selfExchangeAdapter != null) {
      if (smoothScroller == null) {
        smoothScroller = new SmoothScroller(this);
      }
      // Targets the last row; with the two-item VIP list that is position 1.
      smoothScroller.setTargetPosition(selfExchangeAdapter.getItemCount() - 1);
      linearLayoutManager.startSmoothScroll(smoothScroller);
    }
  }

  private void smoothSlowToUp() {
    if (smoothScroller == null) {
      smoothScroller = new SmoothScroller(this);
    }
    // Reuses the same scroller as smoothSlowToDown, retargeted to the first row.
    smoothScroller.setTargetPosition(0);
    linearLayoutManager.startSmoothScroll(smoothScroller);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs first so that bridgeService is set before anything else in onCreate.
    ARouter.getInstance().inject(this);
    setContentView(R.layout.activity_points_exchange);


    pointsNum = findViewById(R.id.tv_points_num);

    RecyclerView recyclerView = findViewById(R.id.exchangeRecyclerView);
    // Kept in a field because both scroll methods start their scroll through it.
    recyclerView.setLayoutManager(linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    if (VipUtils.isCanUseVip()) {
      selfExchangeAdapter = new SelfExchangeAdapter(Arrays.asList(ExchangeType.GSZH, ExchangeType.ZJZ));
    } else {
      selfExchangeAdapter = new SelfExchangeAdapter(Arrays.asList(ExchangeType.values()));
    }
    recyclerView.setAdapter(selfExchangeAdapter);

    // Posted on the balance view to run after 600 ms, by which time the adapter is set. The scroll
    // target is taken from the adapter's count at that moment.
    pointsNum.postDelayed(new Runnable() {
      @Override
      public void run() {
        smoothSlowToDown();
      }
    }, 600);

  }

  public void onExchangeCloseClick(View view) {
    finish();
  }

  /**
   * Opens the route /lucy_draw/detail/ through ARouter.
   */
  public void onExchangeTipsClick(View view) {
    ARouter.getInstance().build("/lucy_draw/detail/").navigation();
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshPointsNum();
  }
}
