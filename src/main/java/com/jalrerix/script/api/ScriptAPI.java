package com.jalrerix.script.api;

import com.jalrerix.script.api.dto.APIReq;
import com.jalrerix.script.api.dto.APIResponse;
import com.jalrerix.script.api.dto.TemplateList;
import com.jalrerix.script.api.dto.TemplateResponse;
import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.util.FileNameComparator;
import com.jalrerix.script.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Walks the api help directory of the requested module. The requested api name
 * and group are used as glob patterns to filter the apis and groups. Results
 * are cached per request and served again while the directory is unchanged.
 */

public class ScriptAPI implements ScriptConstant {
	private static final Logger log = LogManager.getLogger(ScriptAPI.class);
	private APIResponse resp;
	private TemplateResponse templateResp;
	private APIReq req;

	public ScriptAPI(APIReq req) {
		this.req = req;
	}

	public void init() {
		Path startingDir = FileUtils.getPath(NS_WDIR, "webapps/help/", req.getModule(), "/api/");

		// The key includes every request field that filters the walk, so different filters never
		// share a cached response.
		String eTag = req.getModule() + "_" + req.getGroup() + "_" + req.getApi() + "_" + req.getOpcode();

		try {
			// the latest change of any dir or file below the api root
			long currentTime;
			// Directory times change when entries are added or removed, and file times change on
			// edits. The maximum therefore moves whenever anything below the root changes.
			try (Stream<Path> paths = Files.walk(startingDir)) {
				currentTime = paths.mapToLong(path -> path.toFile().lastModified()).max().orElse(0);
			}
			APIResponse cacheResp = null;
			// With caching off, the lookup is skipped, but the fresh result is still stored at the
			// end.
			if (req.isCache())
				cacheResp = APICache.get(eTag);

			if (cacheResp != null && currentTime == cacheResp.getLastModified()) {
				if (log.isDebugEnabled())
					log.debug("response served from cache for {}", eTag);
				// A cache hit returns the cached instance itself, not a copy.
				resp = cacheResp;
			} else {
				resp = new APIResponse();
				resp.setLastModified(currentTime);
				Files.walkFileTree(startingDir, new ScriptAPIFinder(req, resp));
				APICache.put(eTag, resp);
			}
		} catch (IOException e) {
			log.error("Exception trace {}", e);
			resp = new APIResponse();
		}
	}

	public APIResponse getResp() {
		// init must have run first. The status change is made on the instance that may also be
		// held in the cache.
		if (resp.getData().size() == 0) {
			resp.setStatus(false);
			resp.setMsg("Api details not available");
		}
		return resp;
	}

	public TemplateResponse getTempResp() {
		return templateResp;
	}

	/**
	 * Give the list of available templates to api caller from the
	 * NS_WDIR/webapps/help/script/templates/ directory. 
	 * group-> Java, JS, C by file extension
	 * value: template file name without extension
	 * label: value with underscores replaced by spaces
	 */
	public void templateInit() {
		try {
			File directoryPath = new File(ScriptConstant.NS_WDIR + "/webapps/help/script/templates/");
			File[] templateFiles = directoryPath.listFiles();
			// listFiles gives null for a missing directory, so the sort throws. That exception is
			// logged and rethrown below.
			Arrays.sort(templateFiles, new FileNameComparator(false));
			templateResp = new TemplateResponse();
			for (File templateFile : templateFiles) {
				// Subdirectories are ignored. The extension match ignores case, so ".JS" counts as
				// "js".
				if (templateFile.isFile()) {
					String fileExt = FileUtils.getFileExtUpperCase(templateFile.getName());
					String value = FileUtils.getFileNameWithoutExt(templateFile.getName());
					String label = value.replaceAll("_", " ");
					TemplateList listOfTemplate = new TemplateList(label, value);
					if (fileExt.equalsIgnoreCase("java")) {
						templateResp.getJava().add(listOfTemplate);
					} else if (fileExt.equalsIgnoreCase("js")) {
						templateResp.getJs().add(listOfTemplate);
					} else if (fileExt.equalsIgnoreCase("c")) {
						templateResp.getC().add(listOfTemplate);
					} else
						log.debug("Type not supported for file {}", templateFile.getName());
				}
			}
		} catch (Exception e) {
			log.error("Exception trace {}", e);
			// Only unchecked exceptions can reach this point, so rethrowing needs no throws
			// clause.
			throw e;
		}
	}
}
