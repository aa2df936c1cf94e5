/*
 * Groups integer and string codes into independent sets: variable kinds, text conversions,
 * redirect modes, not-found handling, search targets and unique-range errors. Interface fields are
 * implicitly public, static and final, so every value here is a compile-time constant.
 */
package com.jalrerix.script.constants;

public interface ParameterConstant {
  
/**
 * Variable-kind codes run from -1 to 13 with no gaps, so each kind has its own value.
 */
public final int INFO = -1;
public final int STATIC_VAR = 0;
public final int SEARCH_VAR = 1;
public final int DECLARE_VAR = 2;
public final int WEB_FIND_VAR = 3;
public final int XML_VAR = 4;
public final int INDEX_FILE_VAR = 5;
public final int DATE_TIME_VAR = 6;
public final int RANDOM_NUMBER_VAR = 7;
public final int RANDOM_STRING_VAR = 8;
public final int UNIQUE_NUMBER_VAR = 9;
public final int DECLARE_ARRAY_VAR = 10;
public final int JSON_VAR = 11;
public final int UNIQUE_RANGE_VAR = 12;
public final int SQL_PARAM = 13;

/**
 * Conversion codes 1 to 9 are distinct within their group, but values overlap across groups, so
 * NONE and INFO are both -1.
 */
public static final int HTML_TO_URL = 1;
public static final int HTML_TO_TEXT = 2;
public static final int TEXT_TO_URL = 3;
public static final int URL_TO_TEXT = 4;
public static final int URL_TO_HTML = 5;
public static final int TEXT_TO_HTML = 6;
public static final int TEXT_TO_BASE64 = 7;
public static final int BASE64_TO_TEXT = 8;
public static final int TEXT_TO_HEX = 9;
public static final int NONE = -1;

//redirectFlag
public static final String ALL_REDIRECTION = "All";
public static final String LAST_REDIRECTION = "Last";

//notFoundParam on flow
public static final int WARNING_ON_NOT_FOUND = 0;
public static final int ERROR_ON_NOT_FOUND = 1;

//searchIn on flow
public static final int BODY_SEARCH_IN = 0;             //response body
/**
 * Values are not in declaration order: VARIABLE_SEARCH_IN is 3 while ALL_SEARCH_IN is 2.
 */
public static final int VARIABLE_SEARCH_IN = 3;          //variable
public static final int HEADER_SEARCH_IN = 1;
public static final int ALL_SEARCH_IN = 2;                //response body and header.

//For Unique Range Variable
public static final int ERROR_CHAR_SET_INVALID = -1;
public static final int ERROR_CHAR_SET_RANGE_INVALID = -2;

}
