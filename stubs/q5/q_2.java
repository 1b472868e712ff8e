// Stand-in for the Facebook SDK's login callback (FacebookCallback; sign-in service, not rebuilt).
package q5;

public interface q_2<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(u_2 error);
}
