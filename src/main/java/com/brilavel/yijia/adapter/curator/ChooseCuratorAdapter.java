/*
 * Shows the works assigned to one wall (entries of saveBean.list whose wallPosition equals well)
 * as image cells, plus one trailing add cell while the wall holds fewer works than its capacity
 * count. getCount rebuilds checkList and checkCount on every call, and getView and its click
 * handler read that state to pick the add cell. Tapping the add cell starts WorkLibraryActivity
 * for a result. exchangePosition reorders the wall's works inside saveBean.list for a drag and
 * marks the target cell to be hidden.
 */
package com.brilavel.yijia.adapter.curator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.curator.WorkLibraryActivity;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.api.bean.curatorial.WorksList;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCuratorAdapter extends BaseAdapter {

    Activity activity;
    private boolean isMove = false;
    private int movePosition = -1;
    int count;
    String well;
    /**
     * Number of works on this wall, refreshed by each getCount call.
     */
    private int checkCount=0;
    /**
     * Picture URLs of this wall's works in saveBean.list order, so index i matches cell position
     * i.
     */
    private List<String> checkList=new ArrayList<>();
    private SaveBean saveBean;

    public ChooseCuratorAdapter(Activity activity, int count, String well, SaveBean saveBean) {
        this.activity = activity;
        this.count = count;
        this.well = well;
        this.saveBean = saveBean;
    }

    public int getCheckCount() {
        return checkCount;
    }

    @Override
    public int getCount() {
//        1.saveBean里面的list集合,for循环取出每个实体bean,看wallPosition指定的墙标号是否与我们此时选中的墙标号 well字段一致
//        2.如果一致,将此实体bean的worksPic图片add加入到一个新的集合checkList
//        3.将此时选中的bean的个数记录到 checkCount 变量中,
//        4.容量count等于选中量checkCount时,return checkCount(count)
//         不相等就return checkCount+1;这样处理空出来的一个item供用户点击添加用的

        checkList.clear();
        checkCount = 0;
        List<WorksList> list = saveBean.list;
        for (WorksList data : list) {
            if (well.equals(data.wallPosition)){
                checkList.add(data.worksPic);
                checkCount++;
            }
        }
        // Example: capacity 6 with 4 matching works gives 5 cells, position 4 being the add cell;
        // with 6 matching works there are 6 cells and no add cell.
        if (count==checkCount){
            return count;
        }else {
            return (checkCount+1);
        }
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

        ViewHolder holder;
        // 每次都重新创建条目视图
        if (true) {

            holder = new ViewHolder();

            convertView = View.inflate(activity, R.layout.item_choose_curator, null);
            holder.riv_curator = (RoundedImageView) convertView.findViewById(R.id.riv_curator);
            holder.iv_change = (ImageView) convertView.findViewById(R.id.iv_change);
            holder.tv_add = (TextView) convertView.findViewById(R.id.tv_add);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only true after exchangePosition ran with isMove set; since the view is inflated fresh
        // each time, every other cell starts visible.
        if (position == movePosition && isMove) {
            //隐藏被拖动的那一项
            convertView.setVisibility(View.INVISIBLE);
        }

        if (count!=checkCount&&position==checkCount){
            //空出来的一项
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.iv_change.setVisibility(View.GONE);

        }else {
            //已经替换过的
            holder.tv_add.setVisibility(View.GONE);
            holder.iv_change.setVisibility(View.VISIBLE);
            // Non-add positions are below checkCount here, so the index stays inside checkList.
            holder.riv_curator.setUrl(activity, checkList.get(position));

        }

        convertView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                //当 图标个数不等于容量 而且当前item的位置==未占用的那个item的位置的位置时
                //跳转带参数--位置,个数
                if (count!=checkCount&&position==checkCount){
                    Intent intent = new Intent(activity, WorkLibraryActivity.class);
                    intent.putExtra("count",count);
                    intent.putExtra("well",well);
                    intent.putExtra("saveBean",saveBean);
                    // Request code 0; the result is handled by the hosting activity.
                    activity.startActivityForResult(intent,0);
                }

            }
        });

        return convertView;
    }

    public void exchangePosition(int starPosition, int endPosition,boolean isMove) {
        //将 开始位置上的图片项取出,插入到 结束位置上,然后原位置的那项就被删除了,
        //这就实现了拖动程序的交换位置
        List<WorksList> list = saveBean.list;
        // slots records where this wall's works sit in the shared list, so only those indexes are
        // rewritten and works of other walls keep their places.
        List<Integer> slots = new ArrayList<>();
        List<WorksList> wells = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (well.equals(list.get(i).wallPosition)) {
                slots.add(i);
                wells.add(list.get(i));
            }
        }
        // Positions index this wall's works only; a value outside 0..size-1 throws
        // IndexOutOfBoundsException. Example: list [A(w1), B(w2), C(w1), D(w1)] with well w1 gives
        // slots [0,2,3]; moving 0 to 2 turns [A,C,D] into [C,D,A], and the list becomes [C,B,D,A].
        WorksList moved = wells.remove(starPosition);
        wells.add(endPosition, moved);
        for (int i = 0; i < slots.size(); i++) {
            list.set(slots.get(i), wells.get(i));
        }
        movePosition = endPosition;
        this.isMove = isMove;
        // Makes the view call getCount again, which rebuilds checkList in the new order.
        notifyDataSetChanged();
    }

    public class ViewHolder {
        RoundedImageView riv_curator;
        ImageView iv_change;
        TextView tv_add;
    }
}
