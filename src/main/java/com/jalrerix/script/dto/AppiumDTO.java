package com.jalrerix.script.dto;

import java.util.HashMap;

/** The Appium capabilities the client sends, by their keys (platformName, appium:deviceName, ...). */
public class AppiumDTO extends HashMap<String, Object> {
}
