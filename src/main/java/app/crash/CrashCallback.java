package app.crash;

import com.zxy.recovery.callback.RecoveryCallback;

/** The app's Recovery callback type; the app keeps Recovery's default handling. */
public interface CrashCallback extends RecoveryCallback {
}
