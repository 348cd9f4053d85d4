/*
 * Response type of checkEmailVerificationCode; adds nothing to StudentCertCommonResp.
 */
package com.garteto.student_cert.bean;

public class CheckVerCodeResp extends StudentCertCommonResp {
}
