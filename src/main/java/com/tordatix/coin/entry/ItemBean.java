package com.tordatix.coin.entry;

import java.io.Serializable;

/**
 * One choice in a list: its name, its id and whether it is the chosen one.
 */
public class ItemBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String id;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
