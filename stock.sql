-- 数据库 stock：基本信息（基本信息抓取写入的17列、更新完成，以及止损系统.转换成常用信息读取的列）、
-- 实时信息、日线数据，以及视图 股票池（即基本信息，止损系统通过它写回价格）。可重复执行。
create database if not exists stock default character set utf8mb4;
use stock;

create table if not exists 基本信息 (
	股票代码 varchar(10) not null primary key,
	股票名称 varchar(40),
	注册地址 varchar(200),
	所在省份 varchar(10),
	所属行业 varchar(100),
	所属概念 varchar(1000),
	主营业务 text,
	经营范围 text,
	公司背景 text,
	总股本 varchar(20),
	成立日期 varchar(20),
	上市日期 varchar(20),
	发行价格 varchar(20),
	首日开盘价 varchar(20),
	概念内容 text,
	曾用名称 varchar(200),
	所属市场 varchar(4),
	更新完成 char(1) default 'N',
	公司名称 varchar(100),
	经营项目 text,
	概念分类 varchar(200),
	买入条件 varchar(200),
	备注 varchar(200),
	股票市值 float,
	股票股本 int,
	流通市值 float,
	流通股本 int,
	市净率 float,
	市盈率 float,
	买入价格 float,
	当前价格 float,
	最高价格 float,
	卖出价格 float,
	买入数量 int,
	盈亏比例 float,
	止损比例 float,
	是否持有 boolean default false,
	买入时间 varchar(20),
	更新时间 varchar(20)
);

create table if not exists 实时信息 (
	股票代码 varchar(10) not null primary key,
	股票名称 varchar(40),
	当前价格 float,
	昨收盘价 float,
	所属市场 varchar(4)
);

create table if not exists 日线数据 (
	股票代码 varchar(10),
	所属市场 varchar(4),
	今开盘价 float,
	昨收盘价 float,
	当前价格 float,
	最高价 float,
	最低价 float,
	成交量 bigint,
	成交额 double,
	日期 varchar(10),
	时间 varchar(8)
);

create or replace view 股票池 as select * from 基本信息;
