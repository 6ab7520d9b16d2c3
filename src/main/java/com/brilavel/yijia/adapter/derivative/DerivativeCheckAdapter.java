/*
 * Shows derivative products as rows with a cover and a name, and in selection mode lets the user
 * toggle rows into a list of DerivativeShowDetailForm entries. The selection lives in checks,
 * which starts empty, can be swapped with setChecks and read back with getChecks. Rows read checks
 * to show their selected state, and taps add or remove entries. Products are matched by their id
 * converted to a string and compared with form.derivativeId. Type 0 is display-only: taps do
 * nothing, and binding any row empties checks.
 */
package com.brilavel.yijia.adapter.derivative;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.derivative.DerivativeBean;
import com.brilavel.yijia.api.bean.derivative.DerivativeShowDetailForm;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择衍生品
 */
public class DerivativeCheckAdapter extends BaseAdapter {
    Activity activity;
    List<DerivativeBean.Derivative> list;

    /**
     * 0 means display only and any other value means selection mode. Changes take effect on the
     * next bind.
     */
    int type = 0;

    // 被选择的衍生品
    List<DerivativeShowDetailForm> checks;
    public DerivativeCheckAdapter(Activity activity, List<DerivativeBean.Derivative> list) {
        this.activity = activity;
        this.list = list;
        checks = new ArrayList<>();
        type = 0;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DerivativeShowDetailForm> getChecks() {
        return checks;
    }

    /**
     * Kept by reference, so the taps below add to and remove from the caller's own list.
     */
    public void setChecks(List<DerivativeShowDetailForm> checks) {
        this.checks = checks;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // 每次都重新创建条目视图，不复用 convertView
        if (true) {
            // Uses the same layout as the exhibition list but uses desc_text_check in place of the
            // share icon.
            convertView = View.inflate(activity, R.layout.item_yanshengpin, null);
            holder = new ViewHolder();
            holder.cover = (RoundedImageView) convertView.findViewById(R.id.cover);
            holder.desc_text = (TextView) convertView.findViewById(R.id.desc_text);
            holder.desc_text_check = (TextView) convertView.findViewById(R.id.desc_text_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DerivativeBean.Derivative contentList = list.get(position);
        holder.cover.setUrl(activity, ImageUrlHelper.getImageUrl(contentList.getPic()));
        holder.desc_text.setText(contentList.getDerivativeName());
        // Both labels get the name; type decides which one is visible, and only desc_text_check
        // carries the selected state.
        holder.desc_text_check.setText(contentList.getDerivativeName());
        if(type == 0){
            // Each bind in display mode empties the selection, so returning to type 0 and
            // redrawing drops anything chosen earlier.
            checks.clear();
            holder.desc_text_check.setVisibility(View.GONE);
            holder.desc_text.setVisibility(View.VISIBLE);
        }else{
            holder.desc_text_check.setVisibility(View.VISIBLE);
            holder.desc_text.setVisibility(View.GONE);
            boolean checked = false;
            // Linear search: the row is selected if any form's derivativeId equals the id as a
            // string, so id 42 matches "42".
            for (DerivativeShowDetailForm form : checks){
                if(((contentList.getId() + "")).equals(form.derivativeId)){
                    checked = true;
                    break;
                }
            }
            holder.desc_text_check.setSelected(checked);
        }

        final ViewHolder finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(type != 0){
                   // The current state is read from the view's selected flag, not from checks.
                   if(finalHolder.desc_text_check.isSelected()){
                       finalHolder.desc_text_check.setSelected(false);
                       for (DerivativeShowDetailForm form : checks){
                           if(((contentList.getId() + "")).equals(form.derivativeId)){
                               // Breaking right after the removal stops the for-each loop before
                               // its iterator sees the modified list, which would throw
                               // ConcurrentModificationException.
                               checks.remove(form);
                               break;
                           }
                       }
                   }else{
                       finalHolder.desc_text_check.setSelected(true);
                       // Only derivativeId and the full cover URL are filled in, and the other
                       // fields keep their defaults.
                       DerivativeShowDetailForm form = new DerivativeShowDetailForm();
                       form.derivativeId = contentList.getId() + "";
                       form.pic =  ImageUrlHelper.getImageUrl(contentList.getPic());
                       checks.add(form);
                   }
               }
            }
        });

        return convertView;
    }

    /**
     * Stored as the row view's tag, holding the cover and the two name labels.
     */
    public class ViewHolder {
        RoundedImageView cover;
        TextView desc_text;
        TextView desc_text_check;
    }

}
