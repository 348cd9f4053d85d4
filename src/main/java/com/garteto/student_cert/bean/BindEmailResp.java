/*
 * Response type of bindEmail; adds nothing to StudentCertCommonResp.
 */
package com.garteto.student_cert.bean;

public class BindEmailResp extends StudentCertCommonResp {
}
