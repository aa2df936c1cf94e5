package com.jalrerix.script.dto;

/** A column of generated test data: its name and the faker category that fills it. */
public class Column {
    private String name;
    private String category;

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }
}
