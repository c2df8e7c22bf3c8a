// Stands in for the FFmpeg wrapper's response handler (the name its callers use); a(String) is the progress callback.
package k.a.a;

public class c_2 {
    public void onStart() {
    }

    public void a(String progress) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
