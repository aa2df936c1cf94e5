/*
 * Plain stand-in for the product's access-control service: every user gets every permission (7) on
 * all projects and subprojects.
 */
package com.cavisson.accesscontrol.service.impl;

import com.cavisson.accesscontrol.service.RoleService;

import java.util.HashMap;
import java.util.Map;

public class RoleServiceImpl implements RoleService {

  @Override
  public Map<String, Map<String, Integer>> fetchUserProjectPermissions(String pk) {
    Map<String, Integer> all = new HashMap<String, Integer>();
    all.put("All", 7);
    Map<String, Map<String, Integer>> perm = new HashMap<String, Map<String, Integer>>();
    perm.put("All", all);
    return perm;
  }
}
