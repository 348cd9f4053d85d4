// Stand-in for Luban (top.zibin.luban), which no registry serves: hears the start, the result file
// and the failure of a compression, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
