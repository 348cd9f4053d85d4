/*
 * Shows one recognition result as a card with its name, label, match percentage, description and
 * picture, plus a link image that opens an encyclopedia page. A static newInstance overload stores
 * a result bean in the arguments under a key chosen by its class. onCreate reads the bean back by
 * "thingScan_type", and onCreateView calls initView. initView picks a branch by "fromType" and
 * fills the binding from that bean. Tapping the link logs a tracking event and routes to
 * "/thing/main/web" with the "thingScan_result_url" extra that WebActivity loads. The page is
 * either the bean's own page or baseUrl plus the item name.
 */
package com.garteto.thing_scan.main;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garteto.thing_scan.databinding.FragmentResultBinding;
import com.garteto.wm_common.bean.DishBean;
import com.garteto.wm_common.bean.ObjectBean;
import com.garteto.wm_common.bean.ObjectResultTypeBean;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.MoneyUtil;

public class ResultFragment extends Fragment {

    private FragmentResultBinding fragmentResultBinding;

    /**
     * At most one of the three beans is filled, chosen by type in onCreate; the others stay null.
     */
    private DishBean.DishResultBean dishResultBean;
    private int fromType;

    private ObjectResultTypeBean objectResultTypeBean;
    private ObjectBean objectBean;

    /**
     * Fallback page prefix; for a keyword "cat" the opened address is baseUrl followed by "cat".
     */
    private String baseUrl = "https://baike.baidu.com/item/";

    private void initView(FragmentResultBinding fragmentResultBinding) {
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing must be
        // switched back on after it, not before.
        fragmentResultBinding.urlImg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        fragmentResultBinding.urlImg.getPaint().setAntiAlias(true);
        // fromType must point to the bean that type loaded. If it does not, the branch's null
        // check fails and the card keeps its layout defaults. For example, fromType 3 with type 0
        // leaves dishResultBean null.
        switch (fromType) {
            case 0:
                if (objectResultTypeBean != null) {
                    fragmentResultBinding.nameTv.setText(objectResultTypeBean.keyword);
                    fragmentResultBinding.labelTv.setText(objectResultTypeBean.root);
                    // Score is scaled to a percentage before formatting; a score of 0.875 becomes
                    // "87.5", is passed to MoneyUtil.formatMoney, and gets "%" appended.
                    fragmentResultBinding.similarScoreTv.setText(MoneyUtil.formatMoney(String.valueOf(objectResultTypeBean.score * 100.0F)) + "%");
                    if (objectResultTypeBean.baike_info != null) {
                        fragmentResultBinding.descTv.setText(objectResultTypeBean.baike_info.description);
                        Glide.with(this).load(objectResultTypeBean.baike_info.image_url).into(fragmentResultBinding.desImg);
                    }

                    // Without baike info the link always goes to baseUrl plus the keyword; the
                    // link image's visibility is left as the layout set it.
                    if(objectResultTypeBean.baike_info == null) {
                        fragmentResultBinding.urlImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackHelper.track("paws_result_other", "other", "baidu");
                                ARouter.getInstance().build("/thing/main/web")
                                        .withString("thingScan_result_url", baseUrl + objectResultTypeBean.keyword)
                                        .navigation();
                            }
                        });

                    } else {
                        // With baike info the link is forced visible, and the target is chosen at
                        // tap time.
                        fragmentResultBinding.urlImg.setVisibility(View.VISIBLE);
                        fragmentResultBinding.urlImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackHelper.track("paws_result_other", "other", "baidu");
                                // An empty baike_url falls back to the same baseUrl plus keyword
                                // address as the no-info case.
                                if (objectResultTypeBean.baike_info.baike_url.isEmpty()) {
                                    ARouter.getInstance().build("/thing/main/web")
                                            .withString("thingScan_result_url", baseUrl + objectResultTypeBean.keyword)
                                            .navigation();
                                } else
                                ARouter.getInstance().build("/thing/main/web")
                                        .withString("thingScan_result_url", objectResultTypeBean.baike_info.baike_url)
                                        .navigation();
                            }
                        });
                    }
                }
                break;
            // These three sources share the ObjectBean layout and read its score field, scaled by
            // a double 100.0.
            case 1:
            case 2:
            case 4:
                if (objectBean != null) {
                    fragmentResultBinding.nameTv.setText(objectBean.name);
                    // ObjectBean has no label text, so the label is made invisible but still keeps
                    // its space in the card.
                    fragmentResultBinding.labelTv.setVisibility(View.INVISIBLE);
                    fragmentResultBinding.similarScoreTv.setText(MoneyUtil.formatMoney(String.valueOf(objectBean.score * 100.0)) + "%");
                    if (objectBean.baike_info != null) {
                        fragmentResultBinding.descTv.setText(objectBean.baike_info.description);
                        Glide.with(this).load(objectBean.baike_info.image_url).into(fragmentResultBinding.desImg);
                    }

                    if(objectBean.baike_info == null) {
                        fragmentResultBinding.urlImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackHelper.track("paws_result_other", "other", "baidu");
                                ARouter.getInstance().build("/thing/main/web")
                                        .withString("thingScan_result_url", baseUrl + objectBean.name)
                                        .navigation();
                            }
                        });

                    } else {
                        fragmentResultBinding.urlImg.setVisibility(View.VISIBLE);
                        fragmentResultBinding.urlImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackHelper.track("paws_result_other", "other", "baidu");
                                if (objectBean.baike_info.baike_url.isEmpty()) {
                                    ARouter.getInstance().build("/thing/main/web")
                                            .withString("thingScan_result_url", baseUrl + objectBean.name)
                                            .navigation();
                                } else
                                ARouter.getInstance().build("/thing/main/web")
                                        .withString("thingScan_result_url", objectBean.baike_info.baike_url)
                                        .navigation();
                            }
                        });
                    }
                }
                break;
            case 3:
                //菜品分析
                if (dishResultBean != null) {
                    // Dish results use name and probability; the link logic matches the object
                    // branches, with the dish name as the fallback key.
                    fragmentResultBinding.nameTv.setText(dishResultBean.name);
                    fragmentResultBinding.labelTv.setVisibility(View.INVISIBLE);
                    fragmentResultBinding.similarScoreTv.setText(MoneyUtil.formatMoney(String.valueOf(dishResultBean.probability * 100.0F)) + "%");
                    if (dishResultBean.baikeInfo != null) {
                        fragmentResultBinding.descTv.setText(dishResultBean.baikeInfo.description);
                        Glide.with(this).load(dishResultBean.baikeInfo.image_url).into(fragmentResultBinding.desImg);
                    }

                    if(dishResultBean.baikeInfo == null) {
                        fragmentResultBinding.urlImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackHelper.track("paws_result_other", "other", "baidu");
                                ARouter.getInstance().build("/thing/main/web")
                                        .withString("thingScan_result_url", baseUrl + dishResultBean.name)
                                        .navigation();
                            }
                        });

                    } else {
                        fragmentResultBinding.urlImg.setVisibility(View.VISIBLE);
                        fragmentResultBinding.urlImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackHelper.track("paws_result_other", "other", "baidu");
                                if (dishResultBean.baikeInfo.baike_url.isEmpty()) {
                                    ARouter.getInstance().build("/thing/main/web")
                                            .withString("thingScan_result_url", baseUrl + dishResultBean.name)
                                            .navigation();
                                } else
                                ARouter.getInstance().build("/thing/main/web")
                                        .withString("thingScan_result_url", dishResultBean.baikeInfo.baike_url)
                                        .navigation();
                            }
                        });
                    }
                }
                break;
            // Same bean as cases 1, 2 and 4, but the percentage comes from probability instead of
            // score.
            case 5:
                if (objectBean != null) {
                    fragmentResultBinding.nameTv.setText(objectBean.name);
                    fragmentResultBinding.labelTv.setVisibility(View.INVISIBLE);
                    fragmentResultBinding.similarScoreTv.setText(MoneyUtil.formatMoney(String.valueOf(objectBean.probability * 100.0F)) + "%");
                    if (objectBean.baike_info != null) {
                        fragmentResultBinding.descTv.setText(objectBean.baike_info.description);
                        Glide.with(this).load(objectBean.baike_info.image_url).into(fragmentResultBinding.desImg);
                    }

                    if(objectBean.baike_info == null) {
                        fragmentResultBinding.urlImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackHelper.track("paws_result_other", "other", "baidu");
                                ARouter.getInstance().build("/thing/main/web")
                                        .withString("thingScan_result_url", baseUrl + objectBean.name)
                                        .navigation();
                            }
                        });

                    } else {
                        fragmentResultBinding.urlImg.setVisibility(View.VISIBLE);
                        fragmentResultBinding.urlImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackHelper.track("paws_result_other", "other", "baidu");
                                if (objectBean.baike_info.baike_url.isEmpty()) {
                                    ARouter.getInstance().build("/thing/main/web")
                                            .withString("thingScan_result_url", baseUrl + objectBean.name)
                                            .navigation();
                                } else
                                ARouter.getInstance().build("/thing/main/web")
                                        .withString("thingScan_result_url", objectBean.baike_info.baike_url)
                                        .navigation();
                            }
                        });
                    }
                }
                break;
        }
    }


    /**
     * Stores the bean under "type_0", which onCreate reads only when type is 0, so this overload
     * must be given type 0.
     */
    public static ResultFragment newInstance(int type, int fromType, ObjectResultTypeBean objectResultTypeBean) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putInt("thingScan_type", type);
        args.putInt("fromType", fromType);
        args.putSerializable("type_0", objectResultTypeBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Stores the bean under "type_1", which onCreate reads for any type other than 0 and 3.
     */
    public static ResultFragment newInstance(int type, int fromType, ObjectBean objectBean) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putInt("thingScan_type", type);
        args.putInt("fromType", fromType);
        args.putSerializable("type_1", objectBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the dish under "type_2", which onCreate reads only when type is 3.
     */
    public static ResultFragment newInstance(int type, int fromType, DishBean.DishResultBean dishResultBean) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putInt("thingScan_type", type);
        args.putInt("fromType", fromType);
        args.putSerializable("type_2", dishResultBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Decides which argument key onCreate reads; fromType separately decides which branch initView
     * runs.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every bean stays null and fromType stays 0. Case 0 then finds no
        // bean, and the card shows only layout defaults.
        if (getArguments() != null) {
            type = getArguments().getInt("thingScan_type");
            fromType = getArguments().getInt("fromType");
            if (type == 0) {
                objectResultTypeBean = (ObjectResultTypeBean) getArguments().getSerializable("type_0");
            } else if (type == 3) {
                dishResultBean = (DishBean.DishResultBean) getArguments().getSerializable("type_2");
            } else {
                objectBean = (ObjectBean) getArguments().getSerializable("type_1");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated without attaching to the container, since the fragment manager adds
        // the returned view itself.
        fragmentResultBinding = FragmentResultBinding.inflate(inflater, container, false);
        // Runs after onCreate in the fragment lifecycle, so the bean fields are already restored
        // from the arguments.
        initView(fragmentResultBinding);
        return fragmentResultBinding.getRoot();
    }


}
