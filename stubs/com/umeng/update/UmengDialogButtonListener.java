// Stand-in for the Umeng update SDK: the update-dialog button callback type.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
