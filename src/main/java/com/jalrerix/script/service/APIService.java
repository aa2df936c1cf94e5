/*
 * Declares three operations that each take an APIReq; two return APIResponse and one returns
 * TemplateResponse.
 */
package com.jalrerix.script.service;

import com.jalrerix.script.api.dto.APIReq;
import com.jalrerix.script.api.dto.APIResponse;
import com.jalrerix.script.api.dto.TemplateResponse;

public interface APIService {

    public APIResponse summaryInfo(APIReq apiReq);
    public APIResponse apiDetail(APIReq apiReq);
    public TemplateResponse templateInfo(APIReq apiReq);

}
