package com.jalrerix.script;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.ScriptDownloadReqDTO;
import com.jalrerix.script.util.FileUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScriptDownloader {

  private static final Logger log = LogManager.getLogger(ScriptDownloader.class);

  private ScriptDownloadReqDTO req;

  private Path srcFilePath;
  private Path destFilePath;
  private String errMsg = "";
  private ArrayList<String> ignoreDirList;
  private ArrayList<String> ignoreFilesList;

  public ScriptDownloader(ScriptDownloadReqDTO req) {
    this.req = req;
  }

  //This function makes the Zip, or copies a single file
  public boolean createZipFile() {
    // Paths already starting with "workspace/" are taken relative to NS_WDIR; others relative to
    // the caller's w/p/cavisson directory.
    if(req.getFilePath().startsWith("workspace/"))
      srcFilePath = Paths.get(ScriptConstant.NS_WDIR,req.getFilePath());
    else {
      String baseDirPath = Paths.get(ScriptConstant.NS_WDIR, "workspace", req.getWp().getW(), req.getWp().getP(), "cavisson").toString();

      srcFilePath = Paths.get(baseDirPath, req.getFilePath());
    }

    log.debug("Source file path is {}", srcFilePath.toString());

    boolean dirFlag = false;
    // The containment check is against NS_WDIR as a whole, a wider root than the other script
    // operations use.
    if (!Files.exists(srcFilePath) || !FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR), srcFilePath)) {
      setErrMsg("Incorrect path of Source file.");
      return false;
    }
    try {
      // Output always goes to webapps/netstorm/temp, created on demand, so both branches can write
      // there.
      Files.createDirectories(Paths.get(ScriptConstant.NS_WDIR, "webapps", "netstorm", "temp"));
      if (Files.isDirectory(srcFilePath)) {

        // With no name given, the zip is named after the source folder: ".../flow/myscript"
        // becomes "myscript.zip".
        if (req.getZipFileName().equals("")) {
          String str = srcFilePath.toString();
          req.setZipFileName(str.substring(str.lastIndexOf("/") + 1));
        }

        dirFlag = true;
        destFilePath = Paths.get(ScriptConstant.NS_WDIR, "webapps", "netstorm", "temp", req.getZipFileName() + ".zip");

        log.debug("Destination file path is {}", destFilePath.toString());

        ignoreDirList = req.getExcludeDirList();
        // This adds to the request's own exclude list.
        ignoreDirList.add(".scriptsLock");

        ignoreFilesList = req.getExcludeFilesList();

        zipFolder(srcFilePath);
      } else {
        destFilePath = Paths.get(ScriptConstant.NS_WDIR, "webapps", "netstorm", "temp", srcFilePath.getFileName().toString());

        log.debug("Destination file path is {}", destFilePath.toString());

        // A single file is copied as is, not zipped, overwriting any earlier copy with that name.
        Files.copy(srcFilePath, destFilePath, StandardCopyOption.REPLACE_EXISTING);
      }
      return true;
    } catch (Exception e) {
      log.error("Error Occured, File is {} with exception {}", srcFilePath, e);

      // dirFlag distinguishes zip failures from copy or directory-creation failures in the
      // message.
      if (dirFlag) {
        setErrMsg("Error Occured while making Zip file.");
      } else {
        setErrMsg("Error Occured.");
      }
      return false;
    }
  }

  //This function makes a Zip File of one file
  public void zipFile(Path source, String zipFileName) throws IOException {
    if (!Files.isRegularFile(source)) {
      log.error("Please provide a file , file is {}", source.toString());
      setErrMsg("Souce file path is not correct.");
      return;
    }

    try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFileName))) {
      try(FileInputStream fis = new FileInputStream(source.toFile())) {
        ZipEntry zipEntry = new ZipEntry(source.getFileName().toString());
        zos.putNextEntry(zipEntry);

        int readBufferSize = (int)source.toFile().length();
        // The buffer is at most 1 MiB and no larger than the file: a 300-byte file gets 300 bytes;
        // an empty file gives a zero-length buffer, so the loop stops at once and the entry is
        // empty.
        byte[] buffer = new byte[Math.min(1048576, readBufferSize)];
        int len;
        while ((len = fis.read(buffer)) > 0) {
          zos.write(buffer, 0, len);
        }
        zos.closeEntry();
      }
    }
  }

  //This function makes a Zip File of a folder
  public void zipFolder(Path source) throws IOException {

    String zipFileName = destFilePath.toString();
    //    This method throws an IOException - if an I/O error is thrown visiting a file.
    try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFileName))) {

      Files.walkFileTree(source, new SimpleFileVisitor<Path>() {
        // Skips directories that are in the exclude list.
        @Override
        public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
          String dirName = dir.getFileName().toString();
          // Directories are matched by name alone, at any depth, including the source folder
          // itself.
          for (String excl : ignoreDirList) {
            if (dirName.equals(excl)) {
              return FileVisitResult.SKIP_SUBTREE;
            }
          }
          return FileVisitResult.CONTINUE;
        }

        // This method is to visit the file to be zipped.
        // If un-zip of the zip file has the same folder structure as original folder
        // we need to resolve the zipper to be the relative path of the targeting folder
        @Override
        public FileVisitResult visitFile(Path file, BasicFileAttributes attributes) {

          String fileName = file.getFileName().toString();
          // only copy files, no symbolic links
          if (attributes.isSymbolicLink()) {
            return FileVisitResult.CONTINUE;
          }
          // don't zip excluded files, lock files or the .mode file
          if(!ignoreFilesList.contains(fileName) && !fileName.endsWith(".lock") && !fileName.equals(".mode")) {
            try (FileInputStream fis = new FileInputStream(file.toFile())) {
              // Entry names are relative to the source, so "myscript/flow/a.c" is stored as
              // "flow/a.c" without the top folder.
              Path targetFile = source.relativize(file);
              zos.putNextEntry(new ZipEntry(targetFile.toString()));

              int readBufferSize = (int)file.toFile().length();
              byte[] buffer = new byte[Math.min(1048576, readBufferSize)];
              int len;
              while ((len = fis.read(buffer)) > 0) {
                zos.write(buffer, 0, len);
              }
              zos.closeEntry();
              log.debug("Zip file is {}",file.toString());
            } catch (IOException e) {
              // we have tried the best , eating exception
              e.printStackTrace();
            }
            return FileVisitResult.CONTINUE;
          }  else {
            return FileVisitResult.CONTINUE;
          }
        }
        // If there is some error accessing the file, log the error and continue.
        @Override
        public FileVisitResult visitFileFailed(Path file, IOException e)
        {
          log.error("Unable to zip, file is {} with exception {}",file.toString(),e);
          // Continuing keeps one inaccessible file from aborting the whole archive.
          return FileVisitResult.CONTINUE;
        }
      });
    }
  }

  public String getErrMsg() {
    return errMsg;
  }

  public void setErrMsg(String errMsg) {
    this.errMsg = errMsg;
  }
}
