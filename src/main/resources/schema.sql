create table ocdbd_member(id bigint, number varchar, phone varchar, orgid bigint);
create table ocric_pointdetail(memberid bigint, pointtypeid bigint, changesign varchar, qty decimal, status varchar, transactiontime timestamp);
create table ocric_pointsaving(memberid bigint, pointtypeid bigint, qty decimal);
