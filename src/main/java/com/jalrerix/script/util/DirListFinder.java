/*
 * Walks a directory tree as a file visitor and records each accepted file in a DirListRep, with
 * its path relative to the request's base path, its absolute path, its size and its last-modified
 * time. Four optional globs from the request decide which directories are entered and which files
 * are kept, and each is matched only against the last name element. Unreadable entries are printed
 * to standard error, and the walk goes on.
 */
package com.jalrerix.script.util;

import com.jalrerix.script.dto.DirListRep;
import com.jalrerix.script.dto.DirListReq;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public class DirListFinder extends SimpleFileVisitor<Path> {

   PathMatcher  includeFileFilter;
   PathMatcher  excludeFileFilter;
   
   PathMatcher  excludeDIR;
   PathMatcher  includeDIR;
   
   private DirListRep resp;
   private String basePath;
   /**
    * A null or blank glob leaves its matcher null, meaning no filter. Throws when getBasePath
    * rejects the request path, and getPathMatcher throws on bad glob syntax.
    */
   public DirListFinder(DirListReq req, DirListRep resp) throws Exception {
      this.includeDIR = (req.getIncludeDir() != null && !req.getIncludeDir().equals(""))? 
                        FileSystems.getDefault().getPathMatcher("glob:" + req.getIncludeDir()): null;
      this.excludeDIR = (req.getExcludeDir() != null && !req.getExcludeDir().equals(""))? 
                        FileSystems.getDefault().getPathMatcher("glob:" + req.getExcludeDir()): null;
      
      this.includeFileFilter = (req.getFileFilter() != null && !req.getFileFilter().equals(""))?
                               FileSystems.getDefault().getPathMatcher("glob:" + req.getFileFilter()): null;
      this.excludeFileFilter = (req.getExcludeFileFilter() != null && !req.getExcludeFileFilter().equals(""))?
                               FileSystems.getDefault().getPathMatcher("glob:" + req.getExcludeFileFilter()): null;
      this.resp = resp;
      this.basePath = Paths.get(FileUtils.getBasePath(req.getPath())).toAbsolutePath().toString();
   }
   
    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
      // The exclude glob wins over the include glob, so a name matching both is left out.
      if(excludeFileFilter != null && excludeFileFilter.matches(file.getFileName())) {
        //don't include
      } else if(includeFileFilter == null || includeFileFilter.matches(file.getFileName())) {
        // The base path plus separator is cut from the absolute path: with base /w/a, the file
        // /w/a/x/y.txt is added as x/y.txt.
        resp.add(file.toAbsolutePath().toString().replace(basePath+File.separator, ""), file.toAbsolutePath().toString(), attrs.size(), attrs.lastModifiedTime().toMillis());
      }
      
       return FileVisitResult.CONTINUE;
   }


   @Override
   public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
      try {
        // A directory matching the include glob is entered even if the exclude glob also matches
        // it, and one matching neither glob is still entered.
        if(includeDIR != null && includeDIR.matches(dir.getFileName())) {
          return FileVisitResult.CONTINUE;
        } else if(excludeDIR != null && excludeDIR.matches(dir.getFileName())) {
          return FileVisitResult.SKIP_SUBTREE;
        }
        
        return FileVisitResult.CONTINUE;
      
      } catch(Exception e) {
        return FileVisitResult.CONTINUE;
      }
   }

    @Override
    public FileVisitResult visitFileFailed(Path file, IOException exc) {
        System.err.println(exc);
        return FileVisitResult.CONTINUE;
    }
}
