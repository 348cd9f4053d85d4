/*
 * Retrofit interface for the student-certification endpoints: binding and checking a student
 * account, sending a verification email, checking the code, and binding the email. Each method
 * POSTs its request object as a JSON body and returns an RxJava Observable of the matching
 * response type. The paths are relative and resolve against BASE_URL when the service is built
 * with it.
 */
package com.garteto.student_cert;

import com.garteto.student_cert.bean.BindEmailReq;
import com.garteto.student_cert.bean.BindEmailResp;
import com.garteto.student_cert.bean.BindStudentAccountReq;
import com.garteto.student_cert.bean.BindStudentAccountResp;
import com.garteto.student_cert.bean.CheckStudentAccountReq;
import com.garteto.student_cert.bean.CheckStudentAccountResp;
import com.garteto.student_cert.bean.CheckVerCodeResp;
import com.garteto.student_cert.bean.CheckVerifyCodeReq;
import com.garteto.student_cert.bean.SendEmailReq;
import com.garteto.student_cert.bean.SendEmailResp;
import com.wm.common.user.Api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用于学生验证相关的接口。
 */

public interface StudentCertApi {

    /**
     * Log tag that StudentCertAccountManager also uses.
     */
    String TAG = "StudentCert";

    String BIND_STUDENT_ACCOUNT = "api/user/tag/putStudents";
    String CHECK_STUDENT_ACCOUNT = "api/user/tag/getStudents";
    String SEND_EMAIL_PATH = "api/user/email/sendMail";
    String CHECK_VERIFICATION_CODE = "api/user/email/checkCode";
    String BIND_EMAIL = "api/user/email/bindingEmail";

    /**
     * Ends in a slash, so relative paths such as api/user/tag/getStudents are appended after
     * appPay/.
     */
    String BASE_URL = Api.BASE_URL + "appPay/";

    @POST(BIND_STUDENT_ACCOUNT)
    Observable<BindStudentAccountResp> bindStudentAccount(@Body BindStudentAccountReq req);

    @POST(CHECK_STUDENT_ACCOUNT)
    Observable<CheckStudentAccountResp> checkStudentAccount(@Body CheckStudentAccountReq req);

    @POST(SEND_EMAIL_PATH)
    Observable<SendEmailResp> sendEmail(@Body SendEmailReq request);

    @POST(CHECK_VERIFICATION_CODE)
    Observable<CheckVerCodeResp> checkEmailVerificationCode(@Body CheckVerifyCodeReq request);

    @POST(BIND_EMAIL)
    Observable<BindEmailResp> bindEmail(@Body BindEmailReq req);

}
