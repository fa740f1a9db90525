/*
 * Holds per-transaction state in four public collections: a key-value map and a list of strings,
 * plus two string sets kept apart as pending and finished. isEmpty is true only when all four are
 * empty. Only the map is a concurrent collection, while the list and sets use plain ArrayList and
 * HashSet.
 */
package transaction;

import logging.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionInfo {
    public ConcurrentHashMap<String, Object> map;
    public List<String> list;
    public Set<String> pending;
    public Set<String> finished;
    
    public TransactionInfo() {
        this.map = new ConcurrentHashMap<>();
        this.list = new ArrayList<>();
        this.pending = new HashSet<>();
        this.finished = new HashSet<>();
    }
    
    public boolean isEmpty() {
        return map.isEmpty() && list.isEmpty() && pending.isEmpty() && finished.isEmpty();
    }
    
    public void clear() {
        // The fields are public and can be reassigned, hence each null check. An exception is
        // logged and swallowed, and any collections after the failing one stay uncleared.
        try {
            if (map != null) {
                this.map.clear();
            }
            if (list != null) {
                this.list.clear();
            }
            if (pending != null) {
                this.pending.clear();
            }
            if (finished != null) {
                this.finished.clear();
            }
        } catch (Throwable e) {
            LogUtil.log("TransactionInfo clear fail");
        }
    }
}
