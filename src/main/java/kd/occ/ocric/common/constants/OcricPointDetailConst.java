/*
 * The comma-separated field list of the point detail entity, for use as a select list.
 */
package kd.occ.ocric.common.constants;

/**
 * 积分明细 ocric_pointdetail
 */
public class OcricPointDetailConst {

    public static final String ALL_FIELDS_STRING = "memberid,pointtypeid,changesign,qty,status,transactiontime";
}
