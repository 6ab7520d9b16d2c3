/*
 * Backs a list where each row holds up to four labelled tabs and, below them, a grid of up to ten
 * numbered cells filled from the tab that is currently selected. getView inflates a row and labels
 * its tabs from that row's Data list. For the one row recorded in checkItemPostion, it also marks
 * the chosen tab through checkVersion, which hands that tab's TabContent list to initTabContent to
 * fill the grid. Tapping a tab moves the shared selection (row, tab index and content list), and
 * tapping a cell toggles its number in checkNumbers. All selection state is shared across rows,
 * and initTabContent asks the list to rebind every row unless it runs during a bind.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.GetPrintNumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One list row per element of printNumForShowList. Selection state lives in the adapter's fields
 * rather than in the rows, so every rebind redraws each row from those fields.
 */
public class ProductionBanhaoAdapter extends BaseAdapter {

    /**
     * Index 0 to 3 of the selected tab within the selected row, or -1 before the first bind.
     * getView replaces -1 with 0 once, and nothing here sets it back to -1.
     */
    private int checkVersionPosition = -1;
    /**
     * True only while getView calls checkVersion, so the initTabContent inside that call skips
     * notifyDataSetChanged. It is false at every other time, including inside the click handlers.
     */
    private boolean bindingView;
    /**
     * Print numbers the user has picked, shared by every row and tab. A number picked under one
     * tab shows as selected in any grid cell that displays the same number. getCheckNumbers hands
     * this list out directly.
     */
    List<Integer> checkNumbers;
    /**
     * Position of the row whose tab is highlighted and whose grid is filled. It starts at 0, so
     * before any tab tap the first row is the selected one. Each tab listener overwrites it with
     * its own row's position.
     */
    private int checkItemPostion;
    /**
     * Content list of the selected tab. The cell click handlers redraw with this field, so it has
     * to describe the grid currently shown in row checkItemPostion.
     */
    List<GetPrintNumBean.TabContent> tabContent;

    Activity activity;
    /**
     * Rows to show. Element i is the list of tabs for row i, and only rows with one to four
     * entries get visible tab labels.
     */
    private List<List<GetPrintNumBean.Data>> printNumForShowList;

    /**
     * Keeps the caller's list reference rather than copying it, so changes the caller makes show
     * after the next notifyDataSetChanged. checkNumbers starts empty.
     */
    public ProductionBanhaoAdapter(Activity activity,List<List<GetPrintNumBean.Data>> printNumForShowList) {
        this.activity = activity;
        this.printNumForShowList = printNumForShowList;
        checkNumbers = new ArrayList<>();
    }
    /**
     * Returns the adapter's own field, so the caller sees later toggles. Any change the caller
     * makes to it also alters which cells render as selected on the next redraw.
     */
    public List<Integer> getCheckNumbers(){
        return checkNumbers;
    }
    @Override
    public int getCount() {
        return printNumForShowList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row's views: four tab labels, ten grid cells and the two containers that frame the
     * grid. A new holder is filled on every getView call and captured by that row's listeners. It
     * is never stored as a view tag.
     */
    public class ViewHolder {
        TextView version1,version2,version3,version4;
        TextView version_content1,version_content2,version_content3,version_content4,version_content5;
        TextView version_content6,version_content7,version_content8,version_content9,version_content10;
        LinearLayout ll_banhua_content1,ll_banhua_content2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();
        // convertView is not used and a new row is inflated on each call. Every view therefore
        // starts from the layout's defaults, and nothing from a previously bound row carries over.
        View view = View.inflate(activity, R.layout.item_production_banhao, null);
        holder.version1 = (TextView) view.findViewById(R.id.version1);
        holder.version2 = (TextView) view.findViewById(R.id.version2);
        holder.version3 = (TextView) view.findViewById(R.id.version3);
        holder.version4 = (TextView) view.findViewById(R.id.version4);

        holder.version_content1 = (TextView) view.findViewById(R.id.version_content1);
        holder.version_content2 = (TextView) view.findViewById(R.id.version_content2);
        holder.version_content3 = (TextView) view.findViewById(R.id.version_content3);
        holder.version_content4 = (TextView) view.findViewById(R.id.version_content4);
        holder.version_content5 = (TextView) view.findViewById(R.id.version_content5);
        holder.version_content6 = (TextView) view.findViewById(R.id.version_content6);
        holder.version_content7 = (TextView) view.findViewById(R.id.version_content7);
        holder.version_content8 = (TextView) view.findViewById(R.id.version_content8);
        holder.version_content9 = (TextView) view.findViewById(R.id.version_content9);
        holder.version_content10 = (TextView) view.findViewById(R.id.version_content10);

        holder.ll_banhua_content1 = (LinearLayout) view.findViewById(R.id.ll_banhua_content1);
        holder.ll_banhua_content2 = (LinearLayout) view.findViewById(R.id.ll_banhua_content2);

        // Tabs of this row. Index i of this list feeds tab label i+1, and tab i+1's listener reads
        // the same index.
        final List<GetPrintNumBean.Data> data = printNumForShowList.get(position);

        // Shows as many tab labels as the row has tabs, left to right. Hidden labels are INVISIBLE
        // rather than GONE, so the visible tabs keep the positions they have in a full row.
        // Example: three tabs show version1 to version3 with the names of data.get(0) to
        // data.get(2), and version4 is hidden.
        if (data.size() == 1) {
            holder.version1.setVisibility(View.VISIBLE);
            holder.version2.setVisibility(View.INVISIBLE);
            holder.version3.setVisibility(View.INVISIBLE);
            holder.version4.setVisibility(View.INVISIBLE);
            holder.version1.setText(data.get(0).getTabName());
        } else if (data.size() == 2) {
            holder.version1.setVisibility(View.VISIBLE);
            holder.version2.setVisibility(View.VISIBLE);
            holder.version3.setVisibility(View.INVISIBLE);
            holder.version4.setVisibility(View.INVISIBLE);
            holder.version1.setText(data.get(0).getTabName());
            holder.version2.setText(data.get(1).getTabName());
        } else if (data.size() == 3) {
            holder.version1.setVisibility(View.VISIBLE);
            holder.version2.setVisibility(View.VISIBLE);
            holder.version3.setVisibility(View.VISIBLE);
            holder.version4.setVisibility(View.INVISIBLE);
            holder.version1.setText(data.get(0).getTabName());
            holder.version2.setText(data.get(1).getTabName());
            holder.version3.setText(data.get(2).getTabName());
        } else if (data.size() == 4) {
            holder.version1.setVisibility(View.VISIBLE);
            holder.version2.setVisibility(View.VISIBLE);
            holder.version3.setVisibility(View.VISIBLE);
            holder.version4.setVisibility(View.VISIBLE);
            holder.version1.setText(data.get(0).getTabName());
            holder.version2.setText(data.get(1).getTabName());
            holder.version3.setText(data.get(2).getTabName());
            holder.version4.setText(data.get(3).getTabName());
        }else{
            holder.version1.setVisibility(View.INVISIBLE);
            holder.version2.setVisibility(View.INVISIBLE);
            holder.version3.setVisibility(View.INVISIBLE);
            holder.version4.setVisibility(View.INVISIBLE);
        }

        // Same reference as holder. The final variable is what the anonymous listeners below
        // capture.
        final ViewHolder finalHolder = holder;
        // First bind only: the selection defaults to tab 0 of the row being bound. This runs once,
        // because checkVersionPosition is never set back to -1.
        if(checkVersionPosition == -1){
            tabContent = data.get(0).getTabContent();
            checkVersionPosition = 0;
        }
        // Only the selected row gets its tab highlighted and its grid filled. Other rows keep the
        // grid exactly as the freshly inflated layout defines it.
        if(checkItemPostion == position){
            // bindingView brackets this call so the initTabContent inside it does not call
            // notifyDataSetChanged. Without it, each bind would request a rebind, which would call
            // getView again and repeat without end.
            bindingView = true;
            checkVersion(finalHolder, checkVersionPosition,tabContent);
            bindingView = false;
        }

        // Selects tab 1 of this row. The steps are ordered: store its content list first, then the
        // tab index and row, then draw. Because bindingView is false here, checkVersion ends in
        // notifyDataSetChanged, so every row is rebound and any previously selected row loses its
        // highlight and grid.
        holder.version1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabContent = data.get(0).getTabContent();
                checkVersionPosition = 0;
                checkItemPostion = position;
                checkVersion(finalHolder, 0,tabContent);
            }
        });

        // Tab 2 of this row. Example: tapping it in row 3 sets checkVersionPosition to 1 and
        // checkItemPostion to 3, and the grid then shows data.get(1)'s contents. The label is
        // visible only when the row has two to four tabs, and the framework delivers no touches to
        // INVISIBLE views.
        holder.version2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabContent = data.get(1).getTabContent();
                checkVersionPosition = 1;
                checkItemPostion = position;
                checkVersion(finalHolder, 1,tabContent);
            }
        });

        // Tab 3 of this row follows the same steps with index 2. It can be reached only when the
        // row has three or four tabs.
        holder.version3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabContent = data.get(2).getTabContent();
                checkVersionPosition = 2;
                checkItemPostion = position;
                checkVersion(finalHolder, 2,tabContent);

            }
        });

        // Tab 4 is shown only for rows with exactly four tabs. It stores index 3 and that tab's
        // content list before drawing.
        holder.version4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabContent = data.get(3).getTabContent();
                checkVersionPosition = 3;
                checkItemPostion = position;
                checkVersion(finalHolder, 3,tabContent);

            }
        });

        // Tapping a print number toggles it in checkNumbers
        holder.version_content1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell's number is read back from its text, which initTabContent sets to
                // getPrintNum() + "". The text must therefore stay a plain integer, or
                // Integer.valueOf throws NumberFormatException. Example: with checkNumbers [5, 8],
                // a tap on the cell showing 8 leaves [5], and a tap on 3 then gives [5, 3].
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content1.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content1.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content1.getText().toString()));
                }

                // Redraws the grid from the shared tabContent so the tapped cell's selected state
                // flips. Because bindingView is false here, this also asks the list to rebind
                // every row.
                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second cell shows content.get(1), so its toggle adds or drops that entry's
                // print number.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content2.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content2.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content2.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third cell is bound to content.get(2). A number is added only when it is
                // absent, so through these handlers each number is held once.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content3.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content3.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content3.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth cell is bound to content.get(3). It is the last cell drawn for a grid
                // of four entries.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content4.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content4.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content4.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fifth cell is bound to content.get(4). Five entries is the largest grid that
                // leaves ll_banhua_content2 GONE.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content5.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content5.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content5.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sixth cell is bound to content.get(5). It shows only for grids of six or
                // more entries, the same threshold at which ll_banhua_content2 becomes visible.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content6.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content6.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content6.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seventh cell is bound to content.get(6). Toggles are keyed by number, not by
                // cell, so a tap here also changes any other cell showing the same number once
                // rows are redrawn.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content7.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content7.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content7.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eighth cell is bound to content.get(7). It is visible for grids of eight to
                // ten entries.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content8.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content8.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content8.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ninth cell is bound to content.get(8). It is visible for grids of nine or
                // ten entries.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content9.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content9.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content9.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        holder.version_content10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tenth and last cell is bound to content.get(9). It is visible only when the
                // grid has exactly ten entries.
                if(checkNumbers.contains(Integer.valueOf(finalHolder.version_content10.getText().toString()))){
                    for (int i = 0; i < checkNumbers.size(); i++) {
                        if(checkNumbers.get(i).equals(Integer.valueOf(finalHolder.version_content10.getText().toString()))){
                            checkNumbers.remove(i);
                        }
                    }
                }else{
                    checkNumbers.add(Integer.valueOf(finalHolder.version_content10.getText().toString()));
                }

                initTabContent(finalHolder,tabContent);
            }
        });

        // Listeners are attached to this freshly inflated view only. It is returned without being
        // cached, so the next bind of this position builds and wires a new one.
        return view;

    }

    /**
     * Highlights tab type+1 and redraws the grid from the given content list. It is called from
     * getView during a bind and from the four tab listeners; from a listener it ends by rebinding
     * the whole list.
     */
    public void checkVersion(ViewHolder holder, int type,List<GetPrintNumBean.TabContent> tabContent) {
        // Only the values 0 to 3 match. Any other type leaves the four tabs' selected states as
        // they were, and the grid is still redrawn below.
        switch (type) {
            case 0:
                holder.version1.setSelected(true);
                holder.version2.setSelected(false);
                holder.version3.setSelected(false);
                holder.version4.setSelected(false);
                break;
            case 1:
                holder.version1.setSelected(false);
                holder.version2.setSelected(true);
                holder.version3.setSelected(false);
                holder.version4.setSelected(false);
                break;
            case 2:
                holder.version1.setSelected(false);
                holder.version2.setSelected(false);
                holder.version3.setSelected(true);
                holder.version4.setSelected(false);
                break;
            case 3:
                holder.version1.setSelected(false);
                holder.version2.setSelected(false);
                holder.version3.setSelected(false);
                holder.version4.setSelected(true);
                break;
        }
        // The grid is redrawn after the tab states are set, so both change in the same pass before
        // any rebind.
        initTabContent(holder, tabContent);
    }

    /**
     * Lays out the grid for a content list of 1 to 10 entries. It shows that many cells in order
     * and hides the rest, writes each entry's print number, marks the cell selected when
     * checkNumbers holds that number, and picks a background from the entry's status. A list of 0
     * or more than 10 entries matches no branch and changes no view. It ends by rebinding the list
     * unless called during a bind.
     */
    public void initTabContent(final ViewHolder holder, List<GetPrintNumBean.TabContent> content) {
        // One entry: only the first cell shows. The other nine are INVISIBLE, so they keep their
        // space and the first cell does not shift.
        if (content.size() == 1) {
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.INVISIBLE);
            holder.version_content3.setVisibility(View.INVISIBLE);
            holder.version_content4.setVisibility(View.INVISIBLE);
            holder.version_content5.setVisibility(View.INVISIBLE);
            holder.version_content6.setVisibility(View.INVISIBLE);
            holder.version_content7.setVisibility(View.INVISIBLE);
            holder.version_content8.setVisibility(View.INVISIBLE);
            holder.version_content9.setVisibility(View.INVISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            // The second container is GONE, not INVISIBLE, for grids of one to five entries, so it
            // takes no space. It appears only from six entries up.
            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.GONE);
            holder.version_content1.setText(content.get(0).getPrintNum()+"");
            // The selected state mirrors membership in checkNumbers. This is how a toggle made by
            // a cell tap becomes visible on the next redraw.
            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            // Status "1" gets the color_e3e3e3 colour resource, and any other status, null
            // included, gets the price_selected_bg drawable. The literal comes first, so a null
            // status cannot throw here.
            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }
        } else if (content.size() == 2) {
            // Two entries: cells 1 and 2 show content.get(0) and content.get(1). Text and selected
            // state follow the same rules as in the one-entry case.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.INVISIBLE);
            holder.version_content4.setVisibility(View.INVISIBLE);
            holder.version_content5.setVisibility(View.INVISIBLE);
            holder.version_content6.setVisibility(View.INVISIBLE);
            holder.version_content7.setVisibility(View.INVISIBLE);
            holder.version_content8.setVisibility(View.INVISIBLE);
            holder.version_content9.setVisibility(View.INVISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.GONE);
            holder.version_content1.setText(content.get(0).getPrintNum()+"");
            holder.version_content2.setText(content.get(1).getPrintNum()+"");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));

            // Each cell's background is decided from its own entry's status. In a two-entry grid,
            // one cell can use color_e3e3e3 while the other uses price_selected_bg.
            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }
        } else if (content.size() == 3) {
            // Three entries: cells 1 to 3 show, cells 4 to 10 are INVISIBLE, and the second
            // container stays GONE.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.VISIBLE);
            holder.version_content4.setVisibility(View.INVISIBLE);
            holder.version_content5.setVisibility(View.INVISIBLE);
            holder.version_content6.setVisibility(View.INVISIBLE);
            holder.version_content7.setVisibility(View.INVISIBLE);
            holder.version_content8.setVisibility(View.INVISIBLE);
            holder.version_content9.setVisibility(View.INVISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.GONE);
            holder.version_content1.setText(content.get(0).getPrintNum() + "");
            holder.version_content2.setText(content.get(1).getPrintNum() + "");
            holder.version_content3.setText(content.get(2).getPrintNum() + "");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));
            holder.version_content3.setSelected(checkNumbers.contains(content.get(2).getPrintNum()));

            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(2).getStatus())){
                holder.version_content3.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content3.setBackgroundResource(R.drawable.price_selected_bg);
            }

        } else if (content.size() == 4) {
            // Four entries: cells 1 to 4 show. Example: print numbers 2, 4, 6 and 8 with
            // checkNumbers [4] give the texts "2", "4", "6" and "8", with only the second cell
            // selected.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.VISIBLE);
            holder.version_content4.setVisibility(View.VISIBLE);
            holder.version_content5.setVisibility(View.INVISIBLE);
            holder.version_content6.setVisibility(View.INVISIBLE);
            holder.version_content7.setVisibility(View.INVISIBLE);
            holder.version_content8.setVisibility(View.INVISIBLE);
            holder.version_content9.setVisibility(View.INVISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.GONE);
            holder.version_content1.setText(content.get(0).getPrintNum() + "");
            holder.version_content2.setText(content.get(1).getPrintNum() + "");
            holder.version_content3.setText(content.get(2).getPrintNum() + "");
            holder.version_content4.setText(content.get(3).getPrintNum() + "");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));
            holder.version_content3.setSelected(checkNumbers.contains(content.get(2).getPrintNum()));
            holder.version_content4.setSelected(checkNumbers.contains(content.get(3).getPrintNum()));

            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(2).getStatus())){
                holder.version_content3.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content3.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(3).getStatus())){
                holder.version_content4.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content4.setBackgroundResource(R.drawable.price_selected_bg);
            }

        } else if (content.size() == 5) {
            // Five entries: cells 6 to 10 are INVISIBLE, and this is the last size that keeps
            // ll_banhua_content2 GONE.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.VISIBLE);
            holder.version_content4.setVisibility(View.VISIBLE);
            holder.version_content5.setVisibility(View.VISIBLE);
            holder.version_content6.setVisibility(View.INVISIBLE);
            holder.version_content7.setVisibility(View.INVISIBLE);
            holder.version_content8.setVisibility(View.INVISIBLE);
            holder.version_content9.setVisibility(View.INVISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.GONE);
            holder.version_content1.setText(content.get(0).getPrintNum() + "");
            holder.version_content2.setText(content.get(1).getPrintNum() + "");
            holder.version_content3.setText(content.get(2).getPrintNum() + "");
            holder.version_content4.setText(content.get(3).getPrintNum() + "");
            holder.version_content5.setText(content.get(4).getPrintNum() + "");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));
            holder.version_content3.setSelected(checkNumbers.contains(content.get(2).getPrintNum()));
            holder.version_content4.setSelected(checkNumbers.contains(content.get(3).getPrintNum()));
            holder.version_content5.setSelected(checkNumbers.contains(content.get(4).getPrintNum()));

            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(2).getStatus())){
                holder.version_content3.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content3.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(3).getStatus())){
                holder.version_content4.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content4.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(4).getStatus())){
                holder.version_content5.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content5.setBackgroundResource(R.drawable.price_selected_bg);
            }

        } else if (content.size() == 6) {
            // Six entries: cells 1 to 6 show, and from here on both containers are VISIBLE.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.VISIBLE);
            holder.version_content4.setVisibility(View.VISIBLE);
            holder.version_content5.setVisibility(View.VISIBLE);
            holder.version_content6.setVisibility(View.VISIBLE);
            holder.version_content7.setVisibility(View.INVISIBLE);
            holder.version_content8.setVisibility(View.INVISIBLE);
            holder.version_content9.setVisibility(View.INVISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            // Six or more entries set the second container VISIBLE. A later redraw with five or
            // fewer entries sets it GONE again, because every branch assigns it.
            holder.ll_banhua_content2.setVisibility(View.VISIBLE);
            holder.version_content1.setText(content.get(0).getPrintNum() + "");
            holder.version_content2.setText(content.get(1).getPrintNum() + "");
            holder.version_content3.setText(content.get(2).getPrintNum() + "");
            holder.version_content4.setText(content.get(3).getPrintNum() + "");
            holder.version_content5.setText(content.get(4).getPrintNum() + "");
            holder.version_content6.setText(content.get(5).getPrintNum() + "");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));
            holder.version_content3.setSelected(checkNumbers.contains(content.get(2).getPrintNum()));
            holder.version_content4.setSelected(checkNumbers.contains(content.get(3).getPrintNum()));
            holder.version_content5.setSelected(checkNumbers.contains(content.get(4).getPrintNum()));
            holder.version_content6.setSelected(checkNumbers.contains(content.get(5).getPrintNum()));

            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(2).getStatus())){
                holder.version_content3.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content3.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(3).getStatus())){
                holder.version_content4.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content4.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(4).getStatus())){
                holder.version_content5.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content5.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(5).getStatus())){
                holder.version_content6.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content6.setBackgroundResource(R.drawable.price_selected_bg);
            }

        } else if (content.size() == 7) {
            // Seven entries: cells 1 to 7 show, and cells 8 to 10 keep their space as INVISIBLE.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.VISIBLE);
            holder.version_content4.setVisibility(View.VISIBLE);
            holder.version_content5.setVisibility(View.VISIBLE);
            holder.version_content6.setVisibility(View.VISIBLE);
            holder.version_content7.setVisibility(View.VISIBLE);
            holder.version_content8.setVisibility(View.INVISIBLE);
            holder.version_content9.setVisibility(View.INVISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.VISIBLE);
            holder.version_content1.setText(content.get(0).getPrintNum() + "");
            holder.version_content2.setText(content.get(1).getPrintNum() + "");
            holder.version_content3.setText(content.get(2).getPrintNum() + "");
            holder.version_content4.setText(content.get(3).getPrintNum() + "");
            holder.version_content5.setText(content.get(4).getPrintNum() + "");
            holder.version_content6.setText(content.get(5).getPrintNum() + "");
            holder.version_content7.setText(content.get(6).getPrintNum() + "");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));
            holder.version_content3.setSelected(checkNumbers.contains(content.get(2).getPrintNum()));
            holder.version_content4.setSelected(checkNumbers.contains(content.get(3).getPrintNum()));
            holder.version_content5.setSelected(checkNumbers.contains(content.get(4).getPrintNum()));
            holder.version_content6.setSelected(checkNumbers.contains(content.get(5).getPrintNum()));
            holder.version_content7.setSelected(checkNumbers.contains(content.get(6).getPrintNum()));

            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(2).getStatus())){
                holder.version_content3.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content3.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(3).getStatus())){
                holder.version_content4.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content4.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(4).getStatus())){
                holder.version_content5.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content5.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(5).getStatus())){
                holder.version_content6.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content6.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(6).getStatus())){
                holder.version_content7.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content7.setBackgroundResource(R.drawable.price_selected_bg);
            }

        } else if (content.size() == 8) {
            // Eight entries: cells 1 to 8 show. Example: if only the third entry has status "1",
            // the third cell gets color_e3e3e3 and the other seven get price_selected_bg.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.VISIBLE);
            holder.version_content4.setVisibility(View.VISIBLE);
            holder.version_content5.setVisibility(View.VISIBLE);
            holder.version_content6.setVisibility(View.VISIBLE);
            holder.version_content7.setVisibility(View.VISIBLE);
            holder.version_content8.setVisibility(View.VISIBLE);
            holder.version_content9.setVisibility(View.INVISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.VISIBLE);
            holder.version_content1.setText(content.get(0).getPrintNum() + "");
            holder.version_content2.setText(content.get(1).getPrintNum() + "");
            holder.version_content3.setText(content.get(2).getPrintNum() + "");
            holder.version_content4.setText(content.get(3).getPrintNum() + "");
            holder.version_content5.setText(content.get(4).getPrintNum() + "");
            holder.version_content6.setText(content.get(5).getPrintNum() + "");
            holder.version_content7.setText(content.get(6).getPrintNum() + "");
            holder.version_content8.setText(content.get(7).getPrintNum() + "");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));
            holder.version_content3.setSelected(checkNumbers.contains(content.get(2).getPrintNum()));
            holder.version_content4.setSelected(checkNumbers.contains(content.get(3).getPrintNum()));
            holder.version_content5.setSelected(checkNumbers.contains(content.get(4).getPrintNum()));
            holder.version_content6.setSelected(checkNumbers.contains(content.get(5).getPrintNum()));
            holder.version_content7.setSelected(checkNumbers.contains(content.get(6).getPrintNum()));
            holder.version_content8.setSelected(checkNumbers.contains(content.get(7).getPrintNum()));

            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(2).getStatus())){
                holder.version_content3.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content3.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(3).getStatus())){
                holder.version_content4.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content4.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(4).getStatus())){
                holder.version_content5.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content5.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(5).getStatus())){
                holder.version_content6.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content6.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(6).getStatus())){
                holder.version_content7.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content7.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(7).getStatus())){
                holder.version_content8.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content8.setBackgroundResource(R.drawable.price_selected_bg);
            }

        } else if (content.size() == 9) {
            // Nine entries: every cell but the tenth shows, reading content indices 0 to 8.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.VISIBLE);
            holder.version_content4.setVisibility(View.VISIBLE);
            holder.version_content5.setVisibility(View.VISIBLE);
            holder.version_content6.setVisibility(View.VISIBLE);
            holder.version_content7.setVisibility(View.VISIBLE);
            holder.version_content8.setVisibility(View.VISIBLE);
            holder.version_content9.setVisibility(View.VISIBLE);
            holder.version_content10.setVisibility(View.INVISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.VISIBLE);
            holder.version_content1.setText(content.get(0).getPrintNum() + "");
            holder.version_content2.setText(content.get(1).getPrintNum() + "");
            holder.version_content3.setText(content.get(2).getPrintNum() + "");
            holder.version_content4.setText(content.get(3).getPrintNum() + "");
            holder.version_content5.setText(content.get(4).getPrintNum() + "");
            holder.version_content6.setText(content.get(5).getPrintNum() + "");
            holder.version_content7.setText(content.get(6).getPrintNum() + "");
            holder.version_content8.setText(content.get(7).getPrintNum() + "");
            holder.version_content9.setText(content.get(8).getPrintNum() + "");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));
            holder.version_content3.setSelected(checkNumbers.contains(content.get(2).getPrintNum()));
            holder.version_content4.setSelected(checkNumbers.contains(content.get(3).getPrintNum()));
            holder.version_content5.setSelected(checkNumbers.contains(content.get(4).getPrintNum()));
            holder.version_content6.setSelected(checkNumbers.contains(content.get(5).getPrintNum()));
            holder.version_content7.setSelected(checkNumbers.contains(content.get(6).getPrintNum()));
            holder.version_content8.setSelected(checkNumbers.contains(content.get(7).getPrintNum()));
            holder.version_content9.setSelected(checkNumbers.contains(content.get(8).getPrintNum()));

            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(2).getStatus())){
                holder.version_content3.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content3.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(3).getStatus())){
                holder.version_content4.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content4.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(4).getStatus())){
                holder.version_content5.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content5.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(5).getStatus())){
                holder.version_content6.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content6.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(6).getStatus())){
                holder.version_content7.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content7.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(7).getStatus())){
                holder.version_content8.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content8.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(8).getStatus())){
                holder.version_content9.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content9.setBackgroundResource(R.drawable.price_selected_bg);
            }

        } else if (content.size() == 10) {
            // Ten entries fill every cell. No index beyond 9 is read, so ten is the largest grid
            // this method draws.
            holder.version_content1.setVisibility(View.VISIBLE);
            holder.version_content2.setVisibility(View.VISIBLE);
            holder.version_content3.setVisibility(View.VISIBLE);
            holder.version_content4.setVisibility(View.VISIBLE);
            holder.version_content5.setVisibility(View.VISIBLE);
            holder.version_content6.setVisibility(View.VISIBLE);
            holder.version_content7.setVisibility(View.VISIBLE);
            holder.version_content8.setVisibility(View.VISIBLE);
            holder.version_content9.setVisibility(View.VISIBLE);
            holder.version_content10.setVisibility(View.VISIBLE);

            holder.ll_banhua_content1.setVisibility(View.VISIBLE);
            holder.ll_banhua_content2.setVisibility(View.VISIBLE);
            holder.version_content1.setText(content.get(0).getPrintNum() + "");
            holder.version_content2.setText(content.get(1).getPrintNum() + "");
            holder.version_content3.setText(content.get(2).getPrintNum() + "");
            holder.version_content4.setText(content.get(3).getPrintNum() + "");
            holder.version_content5.setText(content.get(4).getPrintNum() + "");
            holder.version_content6.setText(content.get(5).getPrintNum() + "");
            holder.version_content7.setText(content.get(6).getPrintNum() + "");
            holder.version_content8.setText(content.get(7).getPrintNum() + "");
            holder.version_content9.setText(content.get(8).getPrintNum() + "");
            holder.version_content10.setText(content.get(9).getPrintNum() + "");

            holder.version_content1.setSelected(checkNumbers.contains(content.get(0).getPrintNum()));
            holder.version_content2.setSelected(checkNumbers.contains(content.get(1).getPrintNum()));
            holder.version_content3.setSelected(checkNumbers.contains(content.get(2).getPrintNum()));
            holder.version_content4.setSelected(checkNumbers.contains(content.get(3).getPrintNum()));
            holder.version_content5.setSelected(checkNumbers.contains(content.get(4).getPrintNum()));
            holder.version_content6.setSelected(checkNumbers.contains(content.get(5).getPrintNum()));
            holder.version_content7.setSelected(checkNumbers.contains(content.get(6).getPrintNum()));
            holder.version_content8.setSelected(checkNumbers.contains(content.get(7).getPrintNum()));
            holder.version_content9.setSelected(checkNumbers.contains(content.get(8).getPrintNum()));
            holder.version_content10.setSelected(checkNumbers.contains(content.get(9).getPrintNum()));

            if("1".equals(content.get(0).getStatus())){
                holder.version_content1.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content1.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(1).getStatus())){
                holder.version_content2.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content2.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(2).getStatus())){
                holder.version_content3.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content3.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(3).getStatus())){
                holder.version_content4.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content4.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(4).getStatus())){
                holder.version_content5.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content5.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(5).getStatus())){
                holder.version_content6.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content6.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(6).getStatus())){
                holder.version_content7.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content7.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(7).getStatus())){
                holder.version_content8.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content8.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(8).getStatus())){
                holder.version_content9.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content9.setBackgroundResource(R.drawable.price_selected_bg);
            }

            if("1".equals(content.get(9).getStatus())){
                holder.version_content10.setBackgroundResource(R.color.color_e3e3e3);
            }else{
                holder.version_content10.setBackgroundResource(R.drawable.price_selected_bg);
            }

        }
        // After a redraw triggered by a tap, this rebinds every row so no other row keeps an old
        // highlight. It is skipped during getView, where bindingView is true, because there it
        // would start the endless rebind.
        if (!bindingView) {
            notifyDataSetChanged();
        }
    }
}
