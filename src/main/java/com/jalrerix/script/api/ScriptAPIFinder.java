/*
 * Walked by Files.walkFileTree over an api help root, it fills the given APIResponse: dirs
 * directly under the root become groups, deeper dirs become sub-groups holding lists of api names,
 * and each matching file is parsed as API_Info JSON into the auto-complete map. The group glob
 * filters only first-level dirs and the api glob filters file names. Since preVisitDirectory runs
 * before a dir's files are visited, the group and sub-group entries exist by the time initAPI
 * looks them up.
 */
package com.jalrerix.script.api;

import com.jalrerix.script.api.dto.APIReq;
import com.jalrerix.script.api.dto.APIResponse;
import com.jalrerix.script.api.dto.API_Info;
import com.jalrerix.script.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScriptAPIFinder extends SimpleFileVisitor<Path> {
	private static final Logger log = LogManager.getLogger(ScriptAPIFinder.class);
	private APIResponse resp;
	private APIReq req;
	private PathMatcher includeDirMatcher;
	private PathMatcher matcher;

	public ScriptAPIFinder(APIReq req, APIResponse resp) {
		this.req = req;
		// The api glob is matched against the bare file name, so "*" takes every file.
		matcher = FileSystems.getDefault().getPathMatcher("glob:" + req.getApi());
		includeDirMatcher = FileSystems.getDefault().getPathMatcher("glob:" + req.getGroup());
		this.resp = resp;
	}

	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {

		// Dot-files are ignored even if the glob matches them.
		if (file.getFileName().toString().startsWith("."))
			return FileVisitResult.CONTINUE;

		if (matcher.matches(file.getFileName())) {
			initAPI(file, attrs);
		}
		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
		try {
			// skip dirs below the api root that don't match the requested group
			if (!dir.getFileName().toString().equals("api")) {
				// Only group dirs are filtered; once a group matches, all of its sub-groups are
				// walked.
				if (dir.getParent().getFileName().toString().equals("api") && !includeDirMatcher.matches(dir.getFileName())) {
					return FileVisitResult.SKIP_SUBTREE;
				}

				// a direct child of the api root is a group
				if (dir.getParent().getFileName().toString().equals("api")) {
					// Underscores in folder names show as spaces, so "Web_Calls" is stored as
					// group "Web Calls".
					resp.getData().putIfAbsent(getGroupNameFromDir(dir.getFileName().toString()), new HashMap<>());
				} else {
					// a deeper dir is a sub-group of its parent group, holding
					// the list of apis inside.
					@SuppressWarnings("unchecked")
					HashMap<String, ArrayList<String>> subGroupMap = (HashMap<String, ArrayList<String>>) resp.getData()
							.getOrDefault(getGroupNameFromDir(dir.getParent().getFileName().toString()),
									new HashMap<>());
					// A sub-group whose group has no entry lands in a throwaway map and is not
					// stored.
					subGroupMap.putIfAbsent(getGroupNameFromDir(dir.getFileName().toString()), new ArrayList<>());

				}

			}
			return FileVisitResult.CONTINUE;

		} catch (Exception e) {
			// Any failure while classifying a dir still lets the walk go on into it.
			return FileVisitResult.CONTINUE;
		}
	}

	private String getGroupNameFromDir(String dir) {
		return dir.replaceAll("_", " ");
	}

	@Override
	public FileVisitResult visitFileFailed(Path file, IOException exc) {
		System.err.println(exc);
		return FileVisitResult.CONTINUE;
	}

	/**
	 * Adds the api to its sub-group list and its parsed details to the
	 * auto-complete map.
	 */
	private void initAPI(Path file, BasicFileAttributes attrs) {
		try {
			@SuppressWarnings("unchecked")
			HashMap<String, ArrayList<String>> subGroupMap = (HashMap<String, ArrayList<String>>) resp.getData()
					.getOrDefault(
							getGroupNameFromDir(file.getParent().getParent().getFileName().toString()),
							new HashMap<>());
			// When both entries exist this is the stored list, so the add below changes the
			// response; otherwise the name goes to a throwaway list.
			ArrayList<String> apiList = subGroupMap.getOrDefault(
					getGroupNameFromDir(file.getParent().getFileName().toString()), new ArrayList<>());
			String apiName = FileUtils.getFileNameWithoutExt(file.getFileName().toString());
			// The name is listed before the file is parsed, so an empty or bad file still shows in
			// its sub-group.
			apiList.add(apiName);
			String data = FileUtils.readFileAsString(file);
			Gson gson = new Gson();
			API_Info apiInfo = gson.fromJson(data, API_Info.class);
			// Gson returns null for an empty file, which adds no auto-complete entry.
			if (apiInfo == null) {
				log.error("Empty api file : {}", file.toAbsolutePath());
				return;
			}
			// Opcode 1 keeps the component; putIfAbsent keeps the first file found when two
			// sub-groups hold the same api name.
			if (req.getOpcode() == 1) {
					resp.getApiAutoComp().putIfAbsent(apiName, apiInfo);
				
			} else {
				// for other opcodes send all details except the component part
				apiInfo.setComponent(null);
				resp.getApiAutoComp().putIfAbsent(apiName, apiInfo);
			}
		} catch (JsonSyntaxException e) {
			log.error("Exception for api : {}", file.toAbsolutePath());
			log.error("Exception trace {}", e);
		}

	}

}
