/*
 * Extends the shared API entry with help text, notes, return and argument descriptions, a
 * parameterization string, and the list of input components that form the API's input form. All of
 * these are reached through plain accessors.
 */
package com.jalrerix.script.api.dto;

import java.util.ArrayList;

public class API_Info extends APIBase {

    String synLogic;
    String help;
    String notes;
    String returns;
    String arguments;
    String parameterization;
    /**
     * Unlike the maps in APIResponse, getComponent does no lazy creation. It returns null until
     * setComponent is called, so callers must check for null before iterating.
     */
    ArrayList<APIComponent> component;

    
    public String getSynLogic() {
      return synLogic;
    }
    public void setSynLogic(String synLogic) {
      this.synLogic = synLogic;
    }
    public ArrayList<APIComponent> getComponent() {
      return component;
    }
    public void setComponent(ArrayList<APIComponent> component) {
      this.component = component;
    }
    public String getHelp() {
      return help;
    }
    public void setHelp(String help) {
      this.help = help;
    }
    public String getNotes() {
      return notes;
    }
    public void setNotes(String notes) {
      this.notes = notes;
    }
    public String getReturns() {
      return returns;
    }
    public void setReturns(String returns) {
      this.returns = returns;
    }
    public String getArguments() {
      return arguments;
    }
    public void setArguments(String arguments) {
      this.arguments = arguments;
    }
    public String getParameterization() {
      return parameterization;
    }
    public void setParameterization(String parameterization) {
      this.parameterization = parameterization;
    }

}
