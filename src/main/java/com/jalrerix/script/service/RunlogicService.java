package com.jalrerix.script.service;

import com.jalrerix.script.runlogic.dto.RLCommonRep;
import com.jalrerix.script.runlogic.dto.RLCommonReq;
import com.jalrerix.script.runlogic.dto.RLDownloadRep;
import com.jalrerix.script.runlogic.dto.RLDownloadReq;
import com.jalrerix.script.runlogic.dto.RLRepDTO;
import com.jalrerix.script.runlogic.dto.RLReqDTO;
import com.jalrerix.script.runlogic.dto.RLSaveRep;
import com.jalrerix.script.runlogic.dto.RLSaveReq;

public interface RunlogicService {
    RLRepDTO getRunlogicTree(RLReqDTO rlReqDTO);
    RLSaveRep saveRunlogic(RLSaveReq rlSaveReq);
    RLCommonRep commonOP(RLCommonReq rlSaveReq);
    RLDownloadRep download(RLDownloadReq rlDownloadReq);
}
