/*
 * Holds one mutable reading of a cell tower in public fields: network type, identifiers (MCC, MNC,
 * LAC, cell id, CDMA system and network ids), signal measures and a position. Fields with no
 * initializer start at 0 or false. mnc, lac, cellId, cdmaSid, cdmaNid, spare and timeDiff start at
 * -1, and cellType starts at UNKNOWN. toString turns the fields into one line wrapped in braces.
 */
package quarefen;

import com.ddtaxi.common.tracesdk.LocInfoProtoBuf.CellInfo;

/**
 * 周围基站信息
 */
public class CellSnapshot {
    /**
     * 是否已连接
     */
    public boolean registered = false;

    /**
     * 基站网络制式
     */
    public CellInfo.CellType cellType = CellInfo.CellType.UNKNOWN;

    /**
     * 移动国家代码（中国的为460）
     */
    public int mcc;

    /**
     * 移动网络号码
     */
    public int mnc = -1;

    /**
     * 区域号
     */
    public int lac = -1;

    /**
     * 基站ID
     */
    public long cellId = -1;

    /**
     * PSC
     */
    public int psc;

    /**
     * CDMA网络的系统号(SystemId)
     */
    public int cdmaSid = -1;

    /**
     * CDMA网络的网络号(NetworkId)
     */
    public int cdmaNid = -1;

    /**
     * 备用字段
     */
    public int spare = -1;

    /**
     * 收到的信号强度
     */
    public int rssi;

    /**
     * 是否处于漫游状态
     */
    public boolean roaming;

    /**
     * 经度
     */
    public int longitude;

    /**
     * 纬度
     */
    public int latitude;

    /**
     * 参考信号接收功率
     */
    public int rsrp;

    /**
     * 参考信号接受质量
     */
    public int rsrq;

    /**
     * 参考信号信噪比
     */
    public int rssnr;

    /**
     * 物理小区标识（PCI，Physical Cell Identifier）
     */
    public int pci;

    /**
     * 下行信号频点号
     */
    public int earfcn;

    /**
     * 信号强度等级
     */
    public int rssiV2 = 0;

    /**
     * 时间差
     */
    public long timeDiff = -1;

    /**
     * A fresh snapshot prints as
     * {Registered=false,CellType=UNKNOWN,Mcc=0,Mnc=-1,Lac=-1,CellId=-1,...}, so -1 in the text
     * shows a field still at its default.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // StringBuilder.append writes "null" for a null object, so a null cellType prints as null
        // instead of throwing.
        builder.append("{")
                .append("Registered=").append(registered)
                .append(",CellType=").append(cellType)
                .append(",Mcc=").append(mcc)
                .append(",Mnc=").append(mnc)
                .append(",Lac=").append(lac)
                .append(",CellId=").append(cellId)
                .append(",Psc=").append(psc)
                .append(",Rssi=").append(rssi)
                .append(",IsRoaming=").append(roaming)
                .append(",Longitude=").append(longitude)
                .append(",Latitude=").append(latitude)
                .append(",Rsrp=").append(rsrp)
                .append(",Rsrq=").append(rsrq)
                .append(",Rssnr=").append(rssnr)
                .append(",Pci=").append(pci)
                .append(",Earfcn=").append(earfcn)
                .append(",RssiV2=").append(rssiV2)
                .append("mTimeDiff=").append(timeDiff)
                .append("}");
        return builder.toString();
    }
}
