/*
 * Shows or hides a grid of up to ten slot views, arranged in three rows of four, four and two,
 * according to how many entries a list holds. Calling bindData first collapses twenty other
 * containers through hideAll. It then picks one branch per list size from zero to ten and sets
 * each row container and slot view to VISIBLE, INVISIBLE or GONE. The three row containers are
 * ButterKnife fields assigned by the matching ViewBinding class, while the other views carry
 * xUtils ViewInject annotations. The layout resource comes from getLayoutRes, and each constructor
 * passes the context and itself to init from ICustomView.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.GetPrintNumBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * A FrameLayout that implements ICustomView: getLayoutRes below names the layout this view
 * reports, and every constructor ends by calling init with itself.
 */
public class ProductionPopupBanhaoView extends FrameLayout implements ICustomView {


    /**
     * bindData treats this container as the row for version1 to version4, ll_content2 as the row
     * for version5 to version8, and ll_content3 as the row for version9 and version10. These three
     * are package-private because the binding class in the same package assigns them directly.
     */
    @BindView(R.id.ll_content1)
    LinearLayout ll_content1;
    @BindView(R.id.ll_content2)
    LinearLayout ll_content2;
    @BindView(R.id.ll_content3)
    LinearLayout ll_content3;

    /**
     * Ten slot views toggled by bindData. Within a shown row, slot n is VISIBLE when the list has
     * at least n entries and INVISIBLE otherwise, so an empty slot keeps its space in the row.
     */
    @ViewInject(R.id.version1)
    private TextView version1;
    @ViewInject(R.id.version2)
    private TextView version2;
    @ViewInject(R.id.version3)
    private TextView version3;
    @ViewInject(R.id.version4)
    private TextView version4;
    @ViewInject(R.id.version5)
    private TextView version5;
    @ViewInject(R.id.version6)
    private TextView version6;
    @ViewInject(R.id.version7)
    private TextView version7;
    @ViewInject(R.id.version8)
    private TextView version8;
    @ViewInject(R.id.version9)
    private TextView version9;
    @ViewInject(R.id.version10)
    private TextView version10;

    /**
     * Twenty containers that hideAll sets to GONE at the start of every bindData call; nothing in
     * this class sets them back to VISIBLE.
     */
    @ViewInject(R.id.ll_banhua_content1)
    private LinearLayout ll_banhua_content1;
    @ViewInject(R.id.ll_banhua_content2)
    private LinearLayout ll_banhua_content2;
    @ViewInject(R.id.ll_banhua_content3)
    private LinearLayout ll_banhua_content3;
    @ViewInject(R.id.ll_banhua_content4)
    private LinearLayout ll_banhua_content4;
    @ViewInject(R.id.ll_banhua_content5)
    private LinearLayout ll_banhua_content5;
    @ViewInject(R.id.ll_banhua_content6)
    private LinearLayout ll_banhua_content6;
    @ViewInject(R.id.ll_banhua_content7)
    private LinearLayout ll_banhua_content7;
    @ViewInject(R.id.ll_banhua_content8)
    private LinearLayout ll_banhua_content8;
    @ViewInject(R.id.ll_banhua_content9)
    private LinearLayout ll_banhua_content9;
    @ViewInject(R.id.ll_banhua_content10)
    private LinearLayout ll_banhua_content10;
    @ViewInject(R.id.ll_banhua_content11)
    private LinearLayout ll_banhua_content11;
    @ViewInject(R.id.ll_banhua_content12)
    private LinearLayout ll_banhua_content12;
    @ViewInject(R.id.ll_banhua_content13)
    private LinearLayout ll_banhua_content13;
    @ViewInject(R.id.ll_banhua_content14)
    private LinearLayout ll_banhua_content14;
    @ViewInject(R.id.ll_banhua_content15)
    private LinearLayout ll_banhua_content15;
    @ViewInject(R.id.ll_banhua_content16)
    private LinearLayout ll_banhua_content16;
    @ViewInject(R.id.ll_banhua_content17)
    private LinearLayout ll_banhua_content17;
    @ViewInject(R.id.ll_banhua_content18)
    private LinearLayout ll_banhua_content18;
    @ViewInject(R.id.ll_banhua_content19)
    private LinearLayout ll_banhua_content19;
    @ViewInject(R.id.ll_banhua_content20)
    private LinearLayout ll_banhua_content20;


    /**
     * Ninety-nine TextViews annotated for xUtils injection, from version_content1 to
     * version_content99; neither bindData nor hideAll changes them.
     */
    @ViewInject(R.id.version_content1)
    private TextView version_content1;
    @ViewInject(R.id.version_content2)
    private TextView version_content2;
    @ViewInject(R.id.version_content3)
    private TextView version_content3;
    @ViewInject(R.id.version_content4)
    private TextView version_content4;
    @ViewInject(R.id.version_content5)
    private TextView version_content5;
    @ViewInject(R.id.version_content6)
    private TextView version_content6;
    @ViewInject(R.id.version_content7)
    private TextView version_content7;
    @ViewInject(R.id.version_content8)
    private TextView version_content8;
    @ViewInject(R.id.version_content9)
    private TextView version_content9;
    @ViewInject(R.id.version_content10)
    private TextView version_content10;
    @ViewInject(R.id.version_content11)
    private TextView version_content11;
    @ViewInject(R.id.version_content12)
    private TextView version_content12;
    @ViewInject(R.id.version_content13)
    private TextView version_content13;
    @ViewInject(R.id.version_content14)
    private TextView version_content14;
    @ViewInject(R.id.version_content15)
    private TextView version_content15;
    @ViewInject(R.id.version_content16)
    private TextView version_content16;
    @ViewInject(R.id.version_content17)
    private TextView version_content17;
    @ViewInject(R.id.version_content18)
    private TextView version_content18;
    @ViewInject(R.id.version_content19)
    private TextView version_content19;
    @ViewInject(R.id.version_content20)
    private TextView version_content20;
    @ViewInject(R.id.version_content21)
    private TextView version_content21;
    @ViewInject(R.id.version_content22)
    private TextView version_content22;
    @ViewInject(R.id.version_content23)
    private TextView version_content23;
    @ViewInject(R.id.version_content24)
    private TextView version_content24;
    @ViewInject(R.id.version_content25)
    private TextView version_content25;
    @ViewInject(R.id.version_content26)
    private TextView version_content26;
    @ViewInject(R.id.version_content27)
    private TextView version_content27;
    @ViewInject(R.id.version_content28)
    private TextView version_content28;
    @ViewInject(R.id.version_content29)
    private TextView version_content29;
    @ViewInject(R.id.version_content30)
    private TextView version_content30;
    @ViewInject(R.id.version_content31)
    private TextView version_content31;
    @ViewInject(R.id.version_content32)
    private TextView version_content32;
    @ViewInject(R.id.version_content33)
    private TextView version_content33;
    @ViewInject(R.id.version_content34)
    private TextView version_content34;
    @ViewInject(R.id.version_content35)
    private TextView version_content35;
    @ViewInject(R.id.version_content36)
    private TextView version_content36;
    @ViewInject(R.id.version_content37)
    private TextView version_content37;
    @ViewInject(R.id.version_content38)
    private TextView version_content38;
    @ViewInject(R.id.version_content39)
    private TextView version_content39;
    @ViewInject(R.id.version_content40)
    private TextView version_content40;
    @ViewInject(R.id.version_content41)
    private TextView version_content41;
    @ViewInject(R.id.version_content42)
    private TextView version_content42;
    @ViewInject(R.id.version_content43)
    private TextView version_content43;
    @ViewInject(R.id.version_content44)
    private TextView version_content44;
    @ViewInject(R.id.version_content45)
    private TextView version_content45;
    @ViewInject(R.id.version_content46)
    private TextView version_content46;
    @ViewInject(R.id.version_content47)
    private TextView version_content47;
    @ViewInject(R.id.version_content48)
    private TextView version_content48;
    @ViewInject(R.id.version_content49)
    private TextView version_content49;
    @ViewInject(R.id.version_content50)
    private TextView version_content50;
    @ViewInject(R.id.version_content51)
    private TextView version_content51;
    @ViewInject(R.id.version_content52)
    private TextView version_content52;
    @ViewInject(R.id.version_content53)
    private TextView version_content53;
    @ViewInject(R.id.version_content54)
    private TextView version_content54;
    @ViewInject(R.id.version_content55)
    private TextView version_content55;
    @ViewInject(R.id.version_content56)
    private TextView version_content56;
    @ViewInject(R.id.version_content57)
    private TextView version_content57;
    @ViewInject(R.id.version_content58)
    private TextView version_content58;
    @ViewInject(R.id.version_content59)
    private TextView version_content59;
    @ViewInject(R.id.version_content60)
    private TextView version_content60;
    @ViewInject(R.id.version_content61)
    private TextView version_content61;
    @ViewInject(R.id.version_content62)
    private TextView version_content62;
    @ViewInject(R.id.version_content63)
    private TextView version_content63;
    @ViewInject(R.id.version_content64)
    private TextView version_content64;
    @ViewInject(R.id.version_content65)
    private TextView version_content65;
    @ViewInject(R.id.version_content66)
    private TextView version_content66;
    @ViewInject(R.id.version_content67)
    private TextView version_content67;
    @ViewInject(R.id.version_content68)
    private TextView version_content68;
    @ViewInject(R.id.version_content69)
    private TextView version_content69;
    @ViewInject(R.id.version_content70)
    private TextView version_content70;
    @ViewInject(R.id.version_content71)
    private TextView version_content71;
    @ViewInject(R.id.version_content72)
    private TextView version_content72;
    @ViewInject(R.id.version_content73)
    private TextView version_content73;
    @ViewInject(R.id.version_content74)
    private TextView version_content74;
    @ViewInject(R.id.version_content75)
    private TextView version_content75;
    @ViewInject(R.id.version_content76)
    private TextView version_content76;
    @ViewInject(R.id.version_content77)
    private TextView version_content77;
    @ViewInject(R.id.version_content78)
    private TextView version_content78;
    @ViewInject(R.id.version_content79)
    private TextView version_content79;
    @ViewInject(R.id.version_content80)
    private TextView version_content80;
    @ViewInject(R.id.version_content81)
    private TextView version_content81;
    @ViewInject(R.id.version_content82)
    private TextView version_content82;
    @ViewInject(R.id.version_content83)
    private TextView version_content83;
    @ViewInject(R.id.version_content84)
    private TextView version_content84;
    @ViewInject(R.id.version_content85)
    private TextView version_content85;
    @ViewInject(R.id.version_content86)
    private TextView version_content86;
    @ViewInject(R.id.version_content87)
    private TextView version_content87;
    @ViewInject(R.id.version_content88)
    private TextView version_content88;
    @ViewInject(R.id.version_content89)
    private TextView version_content89;
    @ViewInject(R.id.version_content90)
    private TextView version_content90;
    @ViewInject(R.id.version_content91)
    private TextView version_content91;
    @ViewInject(R.id.version_content92)
    private TextView version_content92;
    @ViewInject(R.id.version_content93)
    private TextView version_content93;
    @ViewInject(R.id.version_content94)
    private TextView version_content94;
    @ViewInject(R.id.version_content95)
    private TextView version_content95;
    @ViewInject(R.id.version_content96)
    private TextView version_content96;
    @ViewInject(R.id.version_content97)
    private TextView version_content97;
    @ViewInject(R.id.version_content98)
    private TextView version_content98;
    @ViewInject(R.id.version_content99)
    private TextView version_content99;


    /**
     * Holds the same list reference passed to bindData rather than a copy, so later changes the
     * caller makes to that list show through this field.
     */
    List<GetPrintNumBean.Data> sourList;


    /**
     * Each of the four constructors mirrors a FrameLayout constructor and then calls init(context,
     * this), so the view gets the same setup whether it is built in code or inflated from XML.
     */
    public ProductionPopupBanhaoView(@NonNull Context context) {
        super(context);
        init(context, this);
    }

    public ProductionPopupBanhaoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public ProductionPopupBanhaoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, this);
    }

    /**
     * RequiresApi marks this constructor because the four-argument FrameLayout constructor exists
     * only from API 21 on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductionPopupBanhaoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, this);
    }


    /**
     * Visibility is applied for a list of size n in a fixed order: hideAll first, then one branch
     * per size. For n from 1 to 4 only the first row shows, n from 5 to 8 adds the second, and 9
     * or 10 adds the third. Within the last shown row, slots beyond n are INVISIBLE. Example with
     * six entries: row one shows version1 to version4, row two shows version5 and version6 with
     * version7 and version8 INVISIBLE, and row three is GONE. Only visibility changes; no text is
     * taken from the list.
     */
    public void bindData(List<GetPrintNumBean.Data> sourList) {
        this.sourList = sourList;
        // This runs before the size check, so the twenty ll_banhua containers collapse even for an
        // empty list or for a size that has no branch.
        hideAll();
        // A null list throws NullPointerException here, after the field and hideAll have already
        // been updated.
        if (sourList.size() == 0) {
            // Empty list: all three rows collapse with GONE and take no space, while the slot
            // views keep whatever visibility an earlier call gave them.
            ll_content1.setVisibility(GONE);
            ll_content2.setVisibility(GONE);
            ll_content3.setVisibility(GONE);
        } else if (sourList.size() == 1) {
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the unused slots' space in the first row, so the
            // single shown slot stays in its position.
            version2.setVisibility(INVISIBLE);
            version3.setVisibility(INVISIBLE);
            version4.setVisibility(INVISIBLE);
            ll_content2.setVisibility(GONE);
            ll_content3.setVisibility(GONE);

        } else if (sourList.size() == 2) {
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(INVISIBLE);
            version4.setVisibility(INVISIBLE);
            ll_content2.setVisibility(GONE);
            ll_content3.setVisibility(GONE);
        } else if (sourList.size() == 3) {
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(VISIBLE);
            version4.setVisibility(INVISIBLE);
            ll_content2.setVisibility(GONE);
            ll_content3.setVisibility(GONE);
        } else if (sourList.size() == 4) {
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(VISIBLE);
            version4.setVisibility(VISIBLE);
            ll_content2.setVisibility(GONE);
            ll_content3.setVisibility(GONE);
        } else if (sourList.size() == 5) {
            // From five entries the first row is full and the second row opens. As in the
            // first-row branches, its slots beyond the count are INVISIBLE.
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(VISIBLE);
            version4.setVisibility(VISIBLE);
            // The second row has to be made VISIBLE explicitly, because every branch for fewer
            // than five entries sets it GONE and an earlier call may have left it hidden.
            ll_content2.setVisibility(VISIBLE);
            version5.setVisibility(VISIBLE);
            version6.setVisibility(INVISIBLE);
            version7.setVisibility(INVISIBLE);
            version8.setVisibility(INVISIBLE);
            ll_content3.setVisibility(GONE);
        } else if (sourList.size() == 6) {
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(VISIBLE);
            version4.setVisibility(VISIBLE);
            ll_content2.setVisibility(VISIBLE);
            version5.setVisibility(VISIBLE);
            version6.setVisibility(VISIBLE);
            version7.setVisibility(INVISIBLE);
            version8.setVisibility(INVISIBLE);
            ll_content3.setVisibility(GONE);
        } else if (sourList.size() == 7) {
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(VISIBLE);
            version4.setVisibility(VISIBLE);
            ll_content2.setVisibility(VISIBLE);
            version5.setVisibility(VISIBLE);
            version6.setVisibility(VISIBLE);
            version7.setVisibility(VISIBLE);
            version8.setVisibility(INVISIBLE);
            ll_content3.setVisibility(GONE);
        } else if (sourList.size() == 8) {
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(VISIBLE);
            version4.setVisibility(VISIBLE);
            ll_content2.setVisibility(VISIBLE);
            version5.setVisibility(VISIBLE);
            version6.setVisibility(VISIBLE);
            version7.setVisibility(VISIBLE);
            version8.setVisibility(VISIBLE);
            ll_content3.setVisibility(GONE);
        } else if (sourList.size() == 9) {
            // Nine or ten entries open the third row, which has only two slots, so ten is the
            // largest count with its own branch.
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(VISIBLE);
            version4.setVisibility(VISIBLE);
            ll_content2.setVisibility(VISIBLE);
            version5.setVisibility(VISIBLE);
            version6.setVisibility(VISIBLE);
            version7.setVisibility(VISIBLE);
            version8.setVisibility(VISIBLE);
            // The third row is shown explicitly for the same reason as the second: every smaller
            // count sets it GONE.
            ll_content3.setVisibility(VISIBLE);
            version9.setVisibility(VISIBLE);
            version10.setVisibility(INVISIBLE);
        } else if (sourList.size() == 10) {
            ll_content1.setVisibility(VISIBLE);
            version1.setVisibility(VISIBLE);
            version2.setVisibility(VISIBLE);
            version3.setVisibility(VISIBLE);
            version4.setVisibility(VISIBLE);
            ll_content2.setVisibility(VISIBLE);
            version5.setVisibility(VISIBLE);
            version6.setVisibility(VISIBLE);
            version7.setVisibility(VISIBLE);
            version8.setVisibility(VISIBLE);
            ll_content3.setVisibility(VISIBLE);
            version9.setVisibility(VISIBLE);
            version10.setVisibility(VISIBLE);
        }


    }

    /**
     * Sets every ll_banhua container to GONE so none of them takes layout space. Because it is
     * public, callers can also collapse them without rebinding, and calling it again has no
     * further effect.
     */
    public void hideAll() {

        ll_banhua_content1.setVisibility(GONE);
        ll_banhua_content2.setVisibility(GONE);
        ll_banhua_content3.setVisibility(GONE);
        ll_banhua_content4.setVisibility(GONE);
        ll_banhua_content5.setVisibility(GONE);
        ll_banhua_content6.setVisibility(GONE);
        ll_banhua_content7.setVisibility(GONE);
        ll_banhua_content8.setVisibility(GONE);
        ll_banhua_content9.setVisibility(GONE);
        ll_banhua_content10.setVisibility(GONE);
        ll_banhua_content11.setVisibility(GONE);
        ll_banhua_content12.setVisibility(GONE);
        ll_banhua_content13.setVisibility(GONE);
        ll_banhua_content14.setVisibility(GONE);
        ll_banhua_content15.setVisibility(GONE);
        ll_banhua_content16.setVisibility(GONE);
        ll_banhua_content17.setVisibility(GONE);
        ll_banhua_content18.setVisibility(GONE);
        ll_banhua_content19.setVisibility(GONE);
        ll_banhua_content20.setVisibility(GONE);
    }


    /**
     * Layout resource id this view reports through ICustomView, the layout that declares every id
     * bound above.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.layout_popup_banhao;
    }

}
