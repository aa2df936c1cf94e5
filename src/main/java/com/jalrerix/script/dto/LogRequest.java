package com.jalrerix.script.dto;

import java.util.ArrayList;

public class LogRequest {
    ArrayList<LogFilter> options;
    String testRun;

    /**
     * @return the testRun
     */
    public String getTestRun() {
        return testRun;
    }

    /**
     * @param testRun the testRun to set
     */
    public void setTestRun(String testRun) {
        this.testRun = testRun;
    }

    /**
     * @return the options
     */
    public ArrayList<LogFilter> getOptions() {
        return options;
    }

    /**
     * @param options the options to set
     */
    public void setOptions(ArrayList<LogFilter> options) {
        this.options = options;
    }

}
