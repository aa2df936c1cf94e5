/*
 * Keeps built API responses in one static map shared across the process, keyed by a caller-chosen
 * string, so a response can be fetched again by the same key.
 */
package com.jalrerix.script.api;

import com.jalrerix.script.api.dto.APIResponse;

import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class APICache {
	private static final Logger log = LogManager.getLogger(APICache.class);
	/**
	 * Entries are only ever added or replaced by put; nothing in this class removes them.
	 */
	private static HashMap<String, APIResponse> apiCache = new HashMap<String, APIResponse>();

	public static APIResponse get(String key) {
		return apiCache.get(key);
	}

	public static boolean put(String key, APIResponse resp) {
		try {
			apiCache.put(key, resp);
			log.debug("API Cache updated for {}", key);
			return true;
		} catch (Exception e) {
			log.error("Exception {}", e);
			return false;
		}
	}

}
