-- 各表列名与类型对应 model 包中的实体字段

create table if not exists tab_sensor (
    id serial primary key,
    kind varchar(255),
    state varchar(255),
    mark varchar(255),
    name varchar(255),
    zkbh integer,
    address1 integer,
    address2 varchar(255),
    addressb integer,
    bzuobiao varchar(255),
    czuobiao varchar(255),
    angle double precision,
    alarmvalue varchar(255),
    values1 varchar(255),
    notalarmvalue varchar(255),
    jiazhichushi varchar(255),
    programid integer,
    jdwd varchar(255),
    imgurl varchar(255)
);

create table if not exists tab_jiangyuliang (
    id serial primary key,
    zkname varchar(255),
    sensorname varchar(255),
    jctime timestamp,
    ifbj varchar(255),
    jcbjtime timestamp,
    value1 double precision,
    value2 double precision,
    value3 double precision,
    ifstart integer,
    ifview integer
);

create table if not exists tab_gantanweiyi (
    id serial primary key,
    gantanid varchar(255),
    jctime timestamp,
    ifbj varchar(255),
    jcbjtime timestamp,
    ifstart varchar(255),
    ifview varchar(255),
    gantan varchar(255),
    bagao varchar(255),
    podu varchar(255),
    gantanbianhualiang varchar(255),
    bagaobianhualang varchar(255),
    podubianhualiang varchar(255)
);

create table if not exists tab_gantan1value (
    id serial primary key,
    gantanid varchar(255),
    jctime timestamp,
    ifbj varchar(255),
    jcbjtime timestamp,
    ifstart varchar(255),
    ifview varchar(255),
    gantan varchar(255),
    bagao varchar(255),
    podu varchar(255),
    gantanbianhualiang varchar(255),
    bagaobianhualang varchar(255),
    podubianhualiang varchar(255)
);

create table if not exists tab_kushuiwei (
    id serial primary key,
    zkname varchar(255),
    sensorname varchar(255),
    jctime timestamp,
    ifbj varchar(255),
    jcbjtime timestamp,
    value1 double precision,
    value2 double precision,
    value3 double precision,
    ifstart integer,
    ifview integer,
    valuewendu double precision,
    value4 double precision,
    value5 double precision
);

create table if not exists tab_jinrunxian (
    id serial primary key,
    zkname varchar(255),
    sensorname varchar(255),
    jctime timestamp,
    ifbj varchar(255),
    jcbjtime timestamp,
    value1 double precision,
    value2 double precision,
    value3 double precision,
    valuewendu double precision,
    ifstart integer,
    ifview integer,
    value4 double precision,
    value5 double precision
);

create table if not exists tab_batidibiaoweiyi (
    id serial primary key,
    zkname varchar(255),
    sensorname varchar(255),
    jctime timestamp,
    ifbj integer,
    jcbjtime timestamp,
    lengtha double precision,
    lenghtb double precision,
    curx double precision,
    cury double precision,
    curz double precision,
    disx double precision,
    disy double precision,
    disz double precision,
    ifview integer,
    ifstart integer
);

create table if not exists tab_neibuchenjiang (
    id serial primary key,
    zkname varchar(255),
    sensorname varchar(255),
    jctime timestamp,
    ifbj varchar(255),
    jcbjtime timestamp,
    value1 double precision,
    value2 double precision,
    value3 double precision,
    ifstart integer,
    ifview integer,
    value4 double precision,
    value5 double precision
);

create table if not exists tab_shuipingweiyi (
    id serial primary key,
    zkname varchar(255),
    sensorname varchar(255),
    jctime timestamp,
    ifbj varchar(255),
    jcbjtime timestamp,
    value1 double precision,
    value2 double precision,
    value3 double precision,
    ifstart integer,
    ifview integer
);
