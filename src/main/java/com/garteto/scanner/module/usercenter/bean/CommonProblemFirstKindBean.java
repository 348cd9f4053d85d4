package com.garteto.scanner.module.usercenter.bean;

import com.garteto.wm_common.utils.FunctionUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemFirstKindBean {

    // 一级标题的名称
    public String strFirstName;

    // 二级问题的集合
    public List<CommonProblemSecondKindBean> listSecondKind = new ArrayList<>();

    /**
     * Returns seven groups, or eight when format conversion is shown; that is 20 questions without
     * that group and 25 with it.
     */
    public static List<CommonProblemFirstKindBean> getCommonProblemData() {
        List<CommonProblemFirstKindBean> listData = new ArrayList<>();

        // 账号 & 支付 & 会员
        CommonProblemFirstKindBean firstBean = new CommonProblemFirstKindBean();
        firstBean.strFirstName = "账号&支付&会员";
        // The question number is part of the title text, so inserting or removing a question means
        // renumbering the following titles by hand.
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("1、购买过会员了为什么还提示付费？",
                "file:///android_asset/common_problem/1_account_pay_vip/1.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("2、如何查看自己是不是会员？",
                "file:///android_asset/common_problem/1_account_pay_vip/2.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("3、换手机或卸载软件后会员会丢失吗？",
                "file:///android_asset/common_problem/1_account_pay_vip/3.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("4、我开通了会员可以开发票吗？",
                "file:///android_asset/common_problem/1_account_pay_vip/4.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("5、永久会员是什么意思？",
                "file:///android_asset/common_problem/1_account_pay_vip/5.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("6、购买会员可以有优惠吗？",
                "file:///android_asset/common_problem/1_account_pay_vip/6.html"));
        // The same firstBean variable is pointed at a new object before each group; reusing the
        // old object would append later questions to a group already in the list.
        listData.add(firstBean);

        // 文字识别
        firstBean = new CommonProblemFirstKindBean();
        // Asset folders are numbered by group and files by question, so a new page must sit at
        // exactly the URL written here.
        firstBean.strFirstName = "文字识别";
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("1、为什么文字识别效果不好?",
                "file:///android_asset/common_problem/2_word_ocr/1.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("2、文字识别处理的文本排版如何修改?",
                "file:///android_asset/common_problem/2_word_ocr/2.html"));
        listData.add(firstBean);

        // 文件扫描
        firstBean = new CommonProblemFirstKindBean();
        firstBean.strFirstName = "文件扫描";
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("1、扫描件显示不全、歪曲或有黑边？",
                "file:///android_asset/common_problem/3_file_scan/1.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("2、扫描件为何不清晰？",
                "file:///android_asset/common_problem/3_file_scan/2.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("3、多张扫描如何调整顺序？",
                "file:///android_asset/common_problem/3_file_scan/3.html"));
        listData.add(firstBean);

        // 表格识别
        firstBean = new CommonProblemFirstKindBean();
        firstBean.strFirstName = "表格识别";
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("1、为什么表格识别效果不好?",
                "file:///android_asset/common_problem/4_form_ocr/1.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("2、表格扫描之后怎么编辑?",
                "file:///android_asset/common_problem/4_form_ocr/2.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("3、导出的excel表格文件为什么打不开?",
                "file:///android_asset/common_problem/4_form_ocr/3.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("4、预览的表格与实际打开的excel文件为什么差距太大?",
                "file:///android_asset/common_problem/4_form_ocr/4.html"));
        listData.add(firstBean);

        // 证件扫描
        firstBean = new CommonProblemFirstKindBean();
        firstBean.strFirstName = "证件扫描";
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("1、证件显示不全、歪曲、有多余背景等？",
                "file:///android_asset/common_problem/5_card_scan/1.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("2、证件打印出来与实际大小不符，请问如何实现1:1打印？",
                "file:///android_asset/common_problem/5_card_scan/2.html"));
        listData.add(firstBean);

        // When this check is false the whole group is skipped, so the list goes from certificate
        // scanning straight to other functional questions, the asset folders jump from 5 to 7, and
        // every later group moves up one position.
        if(FunctionUtil.showFormatConvertFunction()) {
            // 格式转换
            firstBean = new CommonProblemFirstKindBean();
            firstBean.strFirstName = "格式转换";
            firstBean.listSecondKind.add(new CommonProblemSecondKindBean("1、我购买PDF格式转换两次，但是使用一次再使用就使用不了?",
                    "file:///android_asset/common_problem/6_format_conversion/1.html"));
            firstBean.listSecondKind.add(new CommonProblemSecondKindBean("2、PDF转Word后为什么乱码?",
                    "file:///android_asset/common_problem/6_format_conversion/2.html"));
            firstBean.listSecondKind.add(new CommonProblemSecondKindBean("3、格式转换中PDF转Word购买会员后仍需再付费?",
                    "file:///android_asset/common_problem/6_format_conversion/3.html"));
            firstBean.listSecondKind.add(new CommonProblemSecondKindBean("4、PDF转Word怎么收费?",
                    "file:///android_asset/common_problem/6_format_conversion/4.html"));
            firstBean.listSecondKind.add(new CommonProblemSecondKindBean("5、格式转换后的文件保存在本地哪里？",
                    "file:///android_asset/common_problem/6_format_conversion/5.html"));
            listData.add(firstBean);
        }

        // 其他功能问题
        firstBean = new CommonProblemFirstKindBean();
        firstBean.strFirstName = "其他功能问题";
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("1、我买了会员，为什么证件照还有再收费？",
                "file:///android_asset/common_problem/7_other_functional_question/1.html"));
        listData.add(firstBean);

        // 其他问题
        firstBean = new CommonProblemFirstKindBean();
        firstBean.strFirstName = "其他问题";
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("1、生成的扫描件图片保存在哪里？",
                "file:///android_asset/common_problem/8_other_question/1.html"));
        firstBean.listSecondKind.add(new CommonProblemSecondKindBean("2、为什么APP用起来会反应慢？",
                "file:///android_asset/common_problem/8_other_question/2.html"));
        listData.add(firstBean);
        // The result is a plain ArrayList, open to callers that add, remove or reorder groups.
        return listData;
    }
}
