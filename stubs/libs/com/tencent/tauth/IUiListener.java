// Stand-in for the Tencent QQ open SDK's IUiListener (com.tencent.tauth, not served by any registry): the result callback.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
