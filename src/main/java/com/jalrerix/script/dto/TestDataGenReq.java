/*
 * Options for generating test data: a total count, a delimiter, column definitions, and whether
 * and where to save the result. Gson fills every field, so omitted numbers read as 0, omitted
 * flags as false, and omitted strings and columns as null.
 */
package com.jalrerix.script.dto;

import java.util.List;

public class TestDataGenReq extends BaseRequest {
    private int totalCount;
    private String delimiter;
    private List<Column> columns;
    private boolean saveInFile;
    private int firstDataRow;
    private String filePath;
    private String fileName;
    private boolean overwrite;

    public int getTotalCount() {
        return totalCount;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public boolean getSaveInFile() {
        return saveInFile;
    }

    public int getFirstDataRow() {
        return firstDataRow;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean getOverwrite() {
        return overwrite;
    }
}
