/*
 * Binds UpdateNameFragment's edit_text view into mEditText after the base action bar bindings, and
 * clears the field on unbind. Because target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.brilavel.yijia.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment_ViewBinding;

public class UpdateNameFragment_ViewBinding extends BaseActionbarFragment_ViewBinding {
  private UpdateNameFragment target;

  @UiThread
  public UpdateNameFragment_ViewBinding(UpdateNameFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout has no edit_text view or if that view is not an EditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    super.unbind();
  }
}
