package unnamed;

public interface AgreementCallback {
    void onFail(int errCode, String errMsg);

    void onComplete(int code, String msg);
}
