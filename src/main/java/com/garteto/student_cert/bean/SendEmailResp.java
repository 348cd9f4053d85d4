package com.garteto.student_cert.bean;

/**
 * 发送邮件响应
 */

public class SendEmailResp extends StudentCertCommonResp {
}
