/*
 * Holds an editable curation design: name, cover, template id, three wall strings with template
 * wall copies, text fields and the works list.
 */
package com.brilavel.yijia.api.bean.curatorial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaveBean implements Serializable {

    public int id;
    public String designName;
    public String cover;
    public  int templateId; //模板id
    public String centerWell;
    public String leftWell;
    public String rightWell;
    public int finish;
    public String curator;
    public String preface;
    public String place;
    public int isRelease;
    public int extension;
    /**
     * Starts as an empty ArrayList, so a new instance can take appended works without a null
     * check.
     */
    public List<WorksList> list = new ArrayList<>();
    public String templateCenterWell;
    public String templateLeftWell;
    public String templateRightWell;
}
