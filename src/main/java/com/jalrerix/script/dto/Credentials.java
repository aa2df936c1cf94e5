package com.jalrerix.script.dto;

/** The account of the real-device cloud that RDTConfig uses. */
class Credentials {
    public String userName;
    public String userKey;
}
