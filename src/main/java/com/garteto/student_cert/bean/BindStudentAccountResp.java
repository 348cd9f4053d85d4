/*
 * Response type of bindStudentAccount; adds nothing to StudentCertCommonResp.
 */
package com.garteto.student_cert.bean;

public class BindStudentAccountResp extends StudentCertCommonResp {
}
