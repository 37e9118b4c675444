/*
 * The comma-separated field list of the point balance entity: member, point type and quantity.
 */
package kd.occ.ocric.common.constants;

/**
 * 积分余额 ocric_pointsaving
 */
public class OcricPointSavingConst {

    public static final String ALL_FIELDS_STRING = "memberid,pointtypeid,qty";
}
