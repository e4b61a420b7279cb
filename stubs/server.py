#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had: a small working replacement.

Python's standard library only. Listens on port 80 and answers the calls that the
app makes, whatever the host and the first path part, routing on the servlet name
(checkCode, smsApp, loginApp, reqData) and `action`; a POST's form fields join the
query's. State lives in memory, seeded from data.json beside this file. Answers are
JSON with `code` (100 = done) and `msg`. SMS and picture codes are made at random
and printed to the log: standard output, and the file named by the first argument,
if any. Any .png/.jpg path is a plain picture.

    python3 stubs/server.py [LOGFILE]
"""
import http.server
import json
import os
import random
import re
import struct
import sys
import threading
import urllib.parse
import uuid
import zlib

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))
USERS = {u["un"]: u for u in DATA["users"]}
PRODUCTS = {p["id"]: p for p in DATA["products"]}
ORDERS = {o["id"]: o for o in DATA["orders"]}
PIC_CODES = {}  # session -> picture code
SMS_CODES = {}  # phone -> SMS code
LOCK = threading.Lock()
LOG = sys.argv[1] if len(sys.argv) > 1 else None

STATE_ZH = {0: "审核中", 1: "待发货", 3: "已发货", 4: "已收货", 6: "已取消", 7: "已完成", 9: "已领取", 10: "待领取"}
CONFIRM_MOVES = {3: 4, 10: 9}  # delivered -> received; collect at the shop -> collected
DIGITS = ["111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
          "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"]


def log(line):
    print(line, flush=True)
    if LOG:
        with open(LOG, "a", encoding="utf-8") as f:
            f.write(line + "\n")


def png(w, h, ink):
    """An RGB PNG: ink(x, y) True is dark red, else light grey."""
    rows = b"".join(b"\0" + b"".join(b"\xd7\x12\x17" if ink(x, y) else b"\xee\xee\xee" for x in range(w))
                    for y in range(h))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def code_picture(code, scale=6):
    """The code drawn in a 3x5 block font, one cell a digit and a gap."""
    def ink(x, y):
        cx, cy = x // scale - 1, y // scale - 1
        digit, col = divmod(cx, 4)
        if cx < 0 or not 0 <= cy < 5 or digit >= len(code) or col == 3:
            return False
        return DIGITS[int(code[digit])][cy * 3 + col] == "1"
    return png((len(code) * 4 + 1) * scale, 7 * scale, ink)


def random_digits(n):
    return "".join(random.choice("0123456789") for _ in range(n))


def answer(code, msg, **fields):
    return dict(code=code, msg=msg, **fields)


def user_by_uid(uid):
    return next((u for u in USERS.values() if u["uid"] == uid), None)


def owned_order(q):
    order = ORDERS.get(int(q.get("id") or 0))
    return order if order and order["uid"] == q.get("uid") else None


def order_view(order):
    product = PRODUCTS[order["proId"]]
    view = dict(order, ti=product["ti"], con=product["con"], img=product["img"],
                ordStaZh=STATE_ZH.get(order["ordSta"], ""), comments=product["comments"])
    return view


def send_code(q, session):
    un, kind = q.get("un", ""), q.get("type")
    if not re.fullmatch(r"1[0-9]{10}", un):
        return answer(106, "手机号格式不正确")
    if kind == "5":
        if not q.get("imgCode") or PIC_CODES.get(session) != q.get("imgCode"):
            return answer(107, "图形码不正确")
        PIC_CODES.pop(session)
    elif kind != "7":
        return answer(109, "验证码类型不正确")
    code = SMS_CODES[un] = random_digits(6)
    log("SMS to %s: %s" % (un, code))
    if kind == "5":
        return answer(100, "验证码已发送")
    user = USERS.get(un) or new_user(un, random_digits(8))
    return answer(100, "验证码已发送", un=un, pwd=user["pwd"], sdCode=code)


def new_user(un, pwd):
    user = USERS[un] = {"uid": str(len(USERS) + 1), "un": un, "pwd": pwd}
    log("new user %s (uid %s)" % (un, user["uid"]))
    return user


def reg(q):
    un, pwd = q.get("un", ""), q.get("pwd", "")
    if not q.get("mcode") or SMS_CODES.get(un) != q.get("mcode"):
        return answer(110, "短信验证码不正确")
    if un in USERS:
        return answer(111, "该手机号已注册")
    if len(pwd) < 6:
        return answer(112, "密码不应小于6位")
    SMS_CODES.pop(un)
    new_user(un, pwd)
    return answer(100, "注册成功")


def login(q):
    user = USERS.get(q.get("un", ""))
    if not user or user["pwd"] != q.get("pwd"):
        return answer(113, "手机号或密码不正确")
    data = {k: user[k] for k in ("uid", "un", "pwd", "unm") if k in user}
    return answer(100, "登录成功", data=data)


def add_order(q):
    user, product = user_by_uid(q.get("uid")), PRODUCTS.get(int(q.get("id") or 0))
    if not user:
        return answer(102, "请先登录")
    if not product:
        return answer(103, "商品不存在")
    order_id = max(ORDERS) + 1
    ORDERS[order_id] = {"id": order_id, "uid": user["uid"], "proId": product["id"], "inid": 0, "from": 1,
                        "tgStat": 1, "ordSta": 1, "isComment": 0, "num": int(q.get("num", 1)),
                        "zpri": q.get("zpri"), "name": q.get("name"), "tele": q.get("tele"),
                        "adre": q.get("adre"), "cellPhone": q.get("cellPhone")}
    log("order %d: %s" % (order_id, json.dumps(ORDERS[order_id], ensure_ascii=False)))
    return answer(100, "下单成功", id=order_id)


def confirm(q):
    order = owned_order(q)
    if not order:
        return answer(104, "订单不存在")
    if order["ordSta"] not in CONFIRM_MOVES:
        return answer(105, "该订单当前状态不能确认")
    order["ordSta"] = CONFIRM_MOVES[order["ordSta"]]
    return answer(100, "操作成功")


def req_data(action, q):
    if action == "acode":
        return answer(100, "ok", acode=uuid.uuid4().hex)
    if action == "addressDefault":
        user = user_by_uid(q.get("uid"))
        return answer(100, "ok", data=user.get("address", {})) if user else answer(102, "请先登录")
    if action == "addOrd":
        return add_order(q)
    if action == "viewConvert":
        order = owned_order(q)
        return answer(100, "ok", data=order_view(order)) if order else answer(104, "订单不存在")
    if action == "confirmConvert":
        return confirm(q)
    product = PRODUCTS.get(int(q.get("id") or 0))
    if action in ("viewPro", "listComment") and not product:
        return answer(103, "商品不存在")
    if action == "viewPro":
        return answer(100, "ok", data={k: v for k, v in product.items() if k != "comments"})
    if action == "listComment":
        return answer(100, "ok", data=product["comments"])
    return None


class Handler(http.server.BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        self.do_GET(dict(urllib.parse.parse_qsl(body)))

    def do_GET(self, form=None):
        url = urllib.parse.urlsplit(self.path)
        servlet = url.path.rstrip("/").rsplit("/", 1)[-1]
        q = {k: v[0] for k, v in urllib.parse.parse_qs(url.query).items()}
        q.update(form or {})
        cookie = re.search(r"JSESSIONID=(\w+)", self.headers.get("Cookie", ""))
        session = cookie.group(1) if cookie else uuid.uuid4().hex
        if re.search(r"\.(png|jpg)$", url.path):
            return self.send(200, "image/png", png(8, 8, lambda x, y: False))
        with LOCK:
            if servlet == "checkCode":
                code = PIC_CODES[session] = random_digits(4)
                log("picture code for session %s: %s" % (session, code))
                return self.send(200, "image/png", code_picture(code), session)
            body = None
            if servlet == "smsApp" and q.get("action") == "sendCode":
                body = send_code(q, session)
            elif servlet == "loginApp" and q.get("action") == "reg":
                body = reg(q)
            elif servlet == "loginApp" and q.get("action") == "login":
                body = login(q)
            elif servlet == "reqData":
                body = req_data(q.get("action"), q)
        if body is None:
            return self.send(404, "application/json", json.dumps(answer(404, "未知请求")).encode())
        self.send(200, "application/json;charset=utf-8", json.dumps(body, ensure_ascii=False).encode())

    def send(self, status, kind, body, session=None):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        if session:
            self.send_header("Set-Cookie", "JSESSIONID=%s; Path=/" % session)
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        log("%s %s" % (self.command, self.path))


if __name__ == "__main__":
    http.server.ThreadingHTTPServer(("", 80), Handler).serve_forever()
