/*
 * Stand-in for the product's access-control service: the project permissions of a user.
 */
package com.cavisson.accesscontrol.service;

import java.util.Map;

public interface RoleService {

  /** project -> subproject -> permission bits of the user with this product key */
  Map<String, Map<String, Integer>> fetchUserProjectPermissions(String pk);
}
