/*
 * Backend stand-in (see Backend): each user's delivery addresses, which the address screens edit and
 * the order screens read (OrderApi takes an order's address from here).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each user's addresses in memory, in lists made on first use and locked per list, with ids
 * from one counter shared by all users; makeDefault marks only the chosen entry, and the first
 * address added, or the first left after the default is deleted, takes that mark.
 */
public class AddressApi implements Backend.Module {
    private final Map<Integer, List<Map<String, Object>>> byUser = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    public void register(Backend b) {
        b.route("/api/Address/list", call -> Backend.ok(list(call.me())));
        b.route("/api/Address/add", call -> {
            Map<String, Object> address = new LinkedHashMap<>();
            synchronized (this) {
                address.put("id", String.valueOf(nextId++));
            }
            fill(call, address);
            List<Map<String, Object>> list = list(call.me());
            synchronized (list) {
                list.add(address);
                if (list.size() == 1 || "1".equals(address.get("is_default"))) {
                    makeDefault(list, address);
                }
            }
            return Backend.ok("添加成功", address);
        });
        b.route("/api/Address/edit", call -> {
            Map<String, Object> address = find(call);
            fill(call, address);
            if ("1".equals(address.get("is_default"))) {
                makeDefault(list(call.me()), address);
            }
            return Backend.ok("修改成功", address);
        });
        b.route("/api/Address/detail", call -> Backend.ok(find(call)));
        b.route("/api/Address/setDefault", call -> {
            makeDefault(list(call.me()), find(call));
            return Backend.ok("设置成功", "");
        });
        b.route("/api/Address/delAddress", call -> {
            List<Map<String, Object>> list = list(call.me());
            Map<String, Object> address = find(call);
            synchronized (list) {
                list.remove(address);
                if ("1".equals(address.get("is_default")) && !list.isEmpty()) {
                    makeDefault(list, list.get(0));
                }
            }
            return Backend.ok("删除成功", "");
        });
        b.route("/api/Address/defaultAddress", call -> {
            Map<String, Object> address = defaultAddress(call.me());
            return address == null ? Backend.fail("请添加收货地址") : Backend.ok(address);
        });
    }

    public synchronized List<Map<String, Object>> list(Users.User user) {
        return byUser.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** The user's address with this id, or null. */
    public Map<String, Object> address(Users.User user, String id) {
        List<Map<String, Object>> list = list(user);
        synchronized (list) {
            for (Map<String, Object> address : list) {
                if (address.get("id").equals(id)) {
                    return address;
                }
            }
        }
        return null;
    }

    public Map<String, Object> defaultAddress(Users.User user) {
        List<Map<String, Object>> list = list(user);
        synchronized (list) {
            for (Map<String, Object> address : list) {
                if ("1".equals(address.get("is_default"))) {
                    return address;
                }
            }
        }
        return null;
    }

    private Map<String, Object> find(Call call) {
        Map<String, Object> address = address(call.me(), call.need("add_id", "地址不存在"));
        if (address == null) {
            throw new Backend.Fail(0, "地址不存在");
        }
        return address;
    }

    private static void fill(Call call, Map<String, Object> address) {
        address.put("name", call.need("name", "请输入收货人"));
        address.put("tel", call.need("tel", "请输入手机号"));
        address.put("province", call.param("province"));
        address.put("city", call.param("city"));
        address.put("area", call.param("area"));
        address.put("address", call.need("address", "请输入详细地址"));
        address.put("is_default", "1".equals(call.param("is_default")) ? "1" : "0");
    }

    private static void makeDefault(List<Map<String, Object>> list, Map<String, Object> chosen) {
        synchronized (list) {
            for (Map<String, Object> address : list) {
                address.put("is_default", address == chosen ? "1" : "0");
            }
        }
    }
}
