/*
 * Declares runlogic tree fetch, save, a common operation and download, each pairing a request DTO
 * with its own response DTO.
 */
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
    RLCommonRep commonOP(RLCommonReq rlCommonReq);
    RLDownloadRep download(RLDownloadReq rlDownloadReq);

    /**
     * Codes 1 to 4 name the runlogic actions migrate, rename, set default and delete; the public
     * static final modifiers are implicit on interface fields.
     */
    public static final int MIGRATE_RL=1;
    public static final int RENAME_RL=2;
    public static final int SET_DEFAULT_RL=3;
    public static final int DELETE_RL=4;
}
