/*
 * One label and value choice in an APIComponent drop-down list, visible only within this package.
 */
package com.jalrerix.script.api.dto;

class DropDown {
 String label;
 String value;
}
