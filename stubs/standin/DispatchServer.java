/*
 * Stand-in for the taxi dispatch server, which is not to be had here (a server that commands the
 * drivers' apps). A plain TCP server on 127.0.0.1 that speaks the app's own protocol with the app's
 * own framing (BinaryUtilsClass), variant (VariantClass) and crypto (DynamicCryptoClass) classes,
 * keeps its state in memory and is fed from a JSON data file of drivers, ether orders, messages,
 * balances and sectors that the user writes (see dispatch-data.json beside this file).
 *
 * Run: java -cp <classes> standin.DispatchServer [port] [data.json]   (see README)
 */
package standin;

import com.google.gson.Gson;
import com.telnelia.crypto.utils.BinaryUtilsClass;
import com.telnelia.crypto.utils.DynamicCryptoClass;
import com.telnelia.crypto.utils.VariantClass;
import com.telnelia.proto.protogen.EtherOrders;
import com.telnelia.proto.protogen.OrderInfo;
import com.telnelia.proto.protogen.OrderTypes;
import com.telnelia.proto.protogen.Sectors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class DispatchServer implements Runnable {

    /** The data file's shape. */
    public static class Data {
        public List<Driver> drivers = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<String> sectors = new ArrayList<>();
        public String dispatcherPhone = "+100";
        /** Seconds the client waits for the server's ping (packet 5, sent every 20 s). */
        public int pingTimeout = 60;
        /** Sector outlines sent as packet 93 (drawn by the map's sectors layer). */
        public List<Area> areas = new ArrayList<>();
        /** The other-functions menu's items: name and action code, one pair a line, items apart by an empty line. */
        public String dynamicMenu;
        public String fuelDiscountLink;
        /** The extended filter's protocol version, the first FT2 value of the login's permissions (3 adds the radius). */
        public int extendedFilterVersion = 1;
        /** More functional permissions before the usual ones, ";" apart (OM: the map in the order screens). */
        public String functions;
        /** The sector-sound version of packet 42, and each sound's Base64 MP3 by its file name (listed in 44, sent in 46). */
        public String soundsVersion = "1";
        public Map<String, String> sounds = new LinkedHashMap<>();
    }

    public static class Area {
        public String name;
        public List<Point> path = new ArrayList<>();
    }

    public static class Driver {
        public int login;
        public String password;
        public double balance;
        public double rating;
        public String state = "Free";
        public List<String> history = new ArrayList<>();
        /** Rating history entries: {@code <History Time="epochMs" Delta="1" Address=".." Reason="..">4.8</History>}. */
        public List<String> ratingHistory = new ArrayList<>();
    }

    public static class Order {
        public int id;
        public String title;
        public String route;
        public String address;
        public boolean hot;
        public boolean our;
        public boolean taximeter;
        /** The driver names the arrival time when taking it. */
        public boolean chooseTime;
        /** Minutes since the order was created. */
        public int age;
        public double cost;
        public int takenBy;
        public String sector;
        /** How the passenger pays, as the extended filter's CashType names it: Cash or Cashless. */
        public String payment;
        public List<Point> points = new ArrayList<>();
        /** The order's structure version in the protobuf format (packets 22 and 27). */
        public int version;
        /** When the driver promised to be there on taking it from the ether (packet 23's minutes), as the app reads times. */
        transient long arrivalAt;
    }

    public static class Point {
        public String address;
        public double lat;
        public double lon;
    }

    public static class Message {
        public int login;
        public String text;
    }

    /** Supported protocol versions offered in packet 1: basic and advanced. */
    static final String VERSIONS = "1,2";

    public final Data data;
    private final ServerSocket serverSocket;
    private final boolean basic;
    /** What the connected clients sent, for a look from tests: "T:xml". */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public volatile String lastGps;
    /** The variants of the last login as decrypted with the session's key (advanced protocol). */
    public volatile List<VariantClass> loginVariants = new ArrayList<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();

    public DispatchServer(int port, Data data, boolean basic) throws IOException {
        this.data = data;
        this.basic = basic;
        this.serverSocket = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
    }

    public static Data load(String file) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Data.class);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public DispatchServer start() {
        Thread t = new Thread(this, "dispatch-stand-in");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() throws IOException {
        serverSocket.close();
        for (Session s : sessions) {
            s.close();
        }
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                Session s = new Session(serverSocket.accept());
                sessions.add(s);
                Thread t = new Thread(s, "dispatch-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** An operator's message to a connected driver (packet 11). */
    public void sendMessage(int login, String text) {
        sendMessage(login, text, null, 0);
    }

    /** The same naming one of the driver's orders and what the app does with it (e.g. ShowOrder opens it). */
    public void sendMessage(int login, String text, String action, int orderNo) {
        String attributes = action == null ? "" : " Action=\"" + esc(action) + "\" OrderNo=\"" + orderNo + "\"";
        for (Session s : sessions) {
            if (s.driver != null && s.driver.login == login) {
                s.send(11, "<T" + attributes + ">" + esc(text) + "</T>");
            }
        }
    }

    /** The drivers' connections open now. */
    public int getSessionCount() {
        return sessions.size();
    }

    /** A dispatcher's order for a connected driver (packet 27 with the order's route). */
    public void assignOrder(int login, int id) {
        for (Session s : sessions) {
            Order o = s.order(id);
            if (s.driver != null && s.driver.login == login && o != null) {
                o.takenBy = login;
                s.sendOrderInfo(o, 1, 3);
            }
        }
    }

    /** A new order on the air: every connected driver gets it in an ether diff (packet 22). */
    public void addOrder(Order o) {
        data.orders.add(o);
        String block = etherBlock(o);
        for (Session s : sessions) {
            if (s.driver != null && s.protobuf) {
                s.sendProto(22, "", EtherOrders.EtherOrdersListDiffsProto.newBuilder().addAddedOrders(s.etherProto(o).toByteString()).build().toByteArray());
            } else if (s.driver != null) {
                s.send(22, "<A>" + esc(block.substring(0, block.length() - 1)) + "</A>");
            }
        }
    }

    /** The operator assigns (choice 1-3) or shows (choice 0) an order to a connected driver: packet 27. */
    public void offerOrder(int login, int id, int choice) {
        for (Session s : sessions) {
            if (s.driver != null && s.driver.login == login) {
                s.sendOrderInfo(s.order(id), choice == 0 ? 0 : 2, choice);
            }
        }
    }

    /** The operator resets a connected driver's extended filter (packet 80). */
    public void resetExtendedFilter(int login) {
        for (Session s : sessions) {
            if (s.driver != null && s.driver.login == login) {
                s.resetExtendedFilter();
            }
        }
    }

    /** Drops every connection, as a lost network does. */
    public void dropConnections() {
        for (Session s : sessions) {
            s.close();
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String time(TimeZone zone) {
        Calendar c = Calendar.getInstance(zone);
        return c.get(Calendar.YEAR) + ":" + (c.get(Calendar.MONTH) + 1) + ":" + c.get(Calendar.DAY_OF_MONTH) + ":"
                + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
    }

    /** A moment as the app reads order times: the server's local wall clock counted as UTC. */
    static long local(long millis) {
        return millis + TimeZone.getDefault().getOffset(millis);
    }

    /** An ether block: lines 0 id ... 9 first address, an empty line closing the order. */
    static String etherBlock(Order o) {
        long now = local(System.currentTimeMillis());
        // the client stores hot and "our" as "0".equals(line)
        return o.id + "\n" + (o.chooseTime ? "1" : "0") + "\n" + o.title + "\n" + o.route + "\n" + (o.hot ? "0" : "1") + "\n" + (o.our ? "0" : "1")
                + "\n" + (now + 600000) + "\n0\n" + (now - o.age * 60000L) + "\n" + o.address + "\n\n";
    }

    class Session implements Runnable {
        final Socket socket;
        final Random rnd = new SecureRandom();
        DynamicCryptoClass decryptor;
        Driver driver;
        int filterId;
        /** The driver's last filter (packet 60): the ether holds only the orders it lets through. */
        Element filter;
        volatile boolean monitoring;
        volatile boolean initialStateSent;
        /** The client named PBI among its supported functions at login: orders go to it in protobuf. */
        boolean protobuf;

        Session(Socket socket) {
            this.socket = socket;
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        synchronized void send(int number, String inner) {
            byte[] body = ("<D><T>" + number + "</T>" + (inner == null ? "" : "<I>" + inner + "</I>") + "</D>")
                    .getBytes(StandardCharsets.UTF_8);
            sendBody(body);
        }

        /** A binary frame: the XML, no variants, the protobuf extended part. */
        synchronized void sendProto(int number, String inner, byte[] ext) {
            byte[] xml = ("<D><T>" + number + "</T><I>" + inner + "</I></D>").getBytes(StandardCharsets.UTF_8);
            byte[] body = new byte[xml.length + ext.length + 12];
            int n = BinaryUtilsClass.seventetsWrite(16, body, 0);
            n += BinaryUtilsClass.seventetsWrite(xml.length, body, n);
            System.arraycopy(xml, 0, body, n, xml.length);
            n += xml.length;
            n += BinaryUtilsClass.seventetsWrite(0, body, n);
            n += BinaryUtilsClass.seventetsWrite(ext.length, body, n);
            System.arraycopy(ext, 0, body, n, ext.length);
            sendBody(java.util.Arrays.copyOf(body, n + ext.length));
        }

        synchronized void sendBody(byte[] body) {
            byte[] size = new byte[5];
            int n = BinaryUtilsClass.seventetsWrite(body.length, size, 0);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(size, 0, n);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        @Override
        public void run() {
            try {
                byte[] mtKey = DynamicCryptoClass.generateDynamicCryptKey(rnd);
                if (basic) {
                    sendBody("<D><T MT=\"1\">1</T></D>".getBytes(StandardCharsets.UTF_8));
                } else {
                    decryptor = DynamicCryptoClass.parseKeyData(mtKey, false, rnd);
                    sendBody(("<D><T MT=\"" + VERSIONS + "\" MTData=\"" + Base64.getEncoder().encodeToString(mtKey)
                            + "\">1</T></D>").getBytes(StandardCharsets.UTF_8));
                }
                InputStream in = socket.getInputStream();
                while (true) {
                    byte[] body = readFrame(in);
                    if (body.length > 0) {
                        handle(body);
                    }
                }
            } catch (Exception e) {
                System.out.println("Dispatch stand-in: session ended (" + e.getMessage() + ")");
                close();
            } finally {
                sessions.remove(this);
            }
        }

        byte[] readFrame(InputStream in) throws IOException {
            int size = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in.read();
                if (b < 0) {
                    throw new IOException("closed");
                }
                size |= (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
            }
            byte[] body = new byte[size];
            int read = 0;
            while (read < size) {
                int r = in.read(body, read, size - read);
                if (r < 0) {
                    throw new IOException("closed");
                }
                read += r;
            }
            return body;
        }

        void handle(byte[] body) throws Exception {
            byte[] xml = body;
            List<VariantClass> variants = new ArrayList<>();
            if (body[0] == 0x10) {
                int[] v = new int[2];
                BinaryUtilsClass.seventetsRead(body, 1, v);
                int pos = 1 + v[1];
                xml = new byte[v[0]];
                System.arraycopy(body, pos, xml, 0, xml.length);
                pos += xml.length;
                if (pos < body.length && BinaryUtilsClass.seventetsRead(body, pos, v) && v[0] > 0) {
                    byte[] part = new byte[v[0]];
                    System.arraycopy(body, pos + v[1], part, 0, part.length);
                    variants = VariantClass.parse(decryptor.process(part));
                }
            }
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml));
            Element root = doc.getDocumentElement();
            int number = Integer.parseInt(child(root, "T"));
            received.add(number + ":" + new String(xml, StandardCharsets.UTF_8));
            Element info = first(root, "I");
            switch (number) {
                case 2:
                    login(info, variants);
                    break;
                case 41:
                    send(42, "<T>" + esc(data.soundsVersion) + "</T>");
                    break;
                case 43:
                    send(44, "<T>" + esc(String.join("\n\n", data.sounds.keySet())) + "</T>");
                    break;
                case 45:
                    send(46, "<T>" + esc(data.sounds.get(child(info, "F"))) + "</T>");
                    break;
                case 47:
                    sendInitialState();
                    break;
                case 23:
                    takeEtherOrder(info, variants);
                    break;
                case 9:
                    acceptOrder(Integer.parseInt(child(info, "N")));
                    break;
                case 10:
                    declineOrder(Integer.parseInt(child(info, "N")));
                    break;
                case 19:
                    closeOrder(info);
                    break;
                case 32:
                    deliverMessage(child(info, "N"), child(info, "T"));
                    break;
                case 91:
                    driver.state = child(info, "NewState");
                    send(90, "<State>" + driver.state + "</State>");
                    break;
                case 60:
                    filterId = Integer.parseInt(child(info, "FilterId"));
                    filter = info;
                    sendEther();
                    break;
                case 84:
                    send(85, "<AutoAcceptStatus>0</AutoAcceptStatus>");
                    break;
                case 63:
                    monitoring = true;
                    sendSectorCounts();
                    break;
                case 64:
                    monitoring = false;
                    break;
                case 94:
                    StringBuilder h = new StringBuilder();
                    for (String line : driver.history) {
                        h.append(line);
                    }
                    send(95, h.toString());
                    break;
                case 75:
                    // a real server answers after a moment; the rating screen subscribes on a background thread
                    Thread.sleep(300);
                    send(74, "<Rating>" + driver.rating + "</Rating>");
                    send(76, "<ResponseStatus>" + (driver.ratingHistory.isEmpty() ? "NoRating" : "Success") + "</ResponseStatus>"
                            + String.join("", driver.ratingHistory));
                    break;
                case 67:
                    startTaximeter(first(info, "StartOrder"));
                    break;
                case 69:
                    finishTaximeter(first(info, "FinishOrder"));
                    break;
                case 92:
                    newTaximeterOrder();
                    break;
                case 66:
                    lastGps = child(info, "T");
                    break;
                case 12:
                    // first in the queue where no one stands yet (the counts of packet 65 put one driver in the first sector)
                    send(14, "<NS QueuePlace=\"" + (data.sectors.indexOf(child(info, "T")) == 0 ? 1 : 0) + "\" FullQueuePlace=\"1\" Sector=\"" + esc(child(info, "T")) + "\">2</NS>");
                    break;
                case 13:
                    send(14, "<NS>1</NS>");
                    break;
                case 96:
                case 97:
                    // the standing toggle carries an action id that the answer echoes
                    sendBody(("<D><T>99</T><A>" + child(root, "A") + "</A><I><State>Success</State></I></D>")
                            .getBytes(StandardCharsets.UTF_8));
                    break;
                default:
                    break;
            }
        }

        void login(Element info, List<VariantClass> variants) {
            int login = Integer.parseInt(child(info, "L"));
            protobuf = (";" + child(info, "SupportedFunctions")).contains(";PBI");
            String password = child(info, "P");
            loginVariants = variants;
            for (VariantClass v : variants) {
                // under the advanced protocol the credentials travel encrypted too: they must agree
                if (v.tag == 18 && v.dataInt[0] != login || v.tag == 19 && !v.dataString.equals(password)) {
                    password = null;
                }
            }
            for (Driver d : data.drivers) {
                if (d.login == login && d.password.equals(password)) {
                    driver = d;
                }
            }
            if (driver == null) {
                send(14, "<NS>6</NS><T>Wrong login or password</T>");
                send(4, null);
                return;
            }
            StringBuilder sectors = new StringBuilder();
            for (String s : data.sectors) {
                sectors.append(sectors.length() == 0 ? "" : "\n").append(esc(s));
            }
            send(3, "<FP>" + (data.functions == null ? "" : data.functions + ";") + "MM;SM;DS;CR;BH;TT;CT0;MC;MS;ML;MO;MW;MR;MA;MF;MFO;MD;MG;MSI;MFSI;OC;MV;FT1;ET5;ET10;DT5;DT10;LT5;LT10;FT2:" + data.extendedFilterVersion + ",5,10,20,3,3,1</FP>"
                    + "<I>c:UAH\ncsd:2</I><P Interval=\"20\">" + data.pingTimeout + "</P><M>30</M><O>30</O>"
                    + "<MandatoryOrderDecline>true</MandatoryOrderDecline>"
                    + "<CD>Dispatcher\n" + esc(data.dispatcherPhone) + "</CD><S>" + sectors + "</S><SH>h1</SH>"
                    + (data.dynamicMenu == null ? "" : "<DM>" + esc(data.dynamicMenu) + "</DM>")
                    + (data.fuelDiscountLink == null ? "" : "<FD>" + esc(data.fuelDiscountLink) + "</FD>"));
            send(40, "<P>5</P><C>" + time(TimeZone.getDefault()) + "</C><CU>" + time(TimeZone.getTimeZone("UTC")) + "</CU>");
            send(62, "<C>" + time(TimeZone.getDefault()) + "</C><CU>" + time(TimeZone.getTimeZone("UTC")) + "</CU>");
            Thread later = new Thread(() -> {
                try {
                    while (!socket.isClosed()) {
                        Thread.sleep(20000);
                        send(5, null);
                        if (monitoring) {
                            sendSectorCounts();
                        }
                    }
                } catch (InterruptedException ignored) {
                }
            });
            later.setDaemon(true);
            later.start();
        }

        synchronized void sendInitialState() {
            if (initialStateSent) {
                return;
            }
            initialStateSent = true;
            sendEther();
            send(14, "<NS QueuePlace=\"1\" FullQueuePlace=\"3\" Sector=\""
                    + esc(data.sectors.isEmpty() ? "" : data.sectors.get(0)) + "\">2</NS>");
            send(90, "<State>" + driver.state + "</State>");
            send(65, "<T>b:n;" + driver.balance + "</T>");
            send(74, "<Rating>" + driver.rating + "</Rating>");
            send(87, "<MaxDistance>5000</MaxDistance>");
            if (!data.areas.isEmpty()) {
                sendAreas();
            }
            for (Order o : data.orders) {
                if (o.takenBy == driver.login) {
                    sendOrderInfo(o, 1, 3);
                }
            }
            send(85, "<AutoAcceptStatus>0</AutoAcceptStatus>");
            for (Message m : data.messages) {
                if (m.login == driver.login) {
                    send(11, "<T>" + esc(m.text) + "</T>");
                }
            }
        }

        void sendEther() {
            StringBuilder a = new StringBuilder();
            StringBuilder d = new StringBuilder();
            EtherOrders.EtherOrdersListDiffsProto.Builder proto = EtherOrders.EtherOrdersListDiffsProto.newBuilder();
            for (Order o : data.orders) {
                if (o.takenBy == 0 && passes(o) && protobuf) {
                    proto.addAddedOrders(etherProto(o).toByteString());
                } else if (o.takenBy == 0 && passes(o)) {
                    a.append(esc(etherBlock(o)));
                } else if (o.takenBy == 0) {
                    d.append(d.length() == 0 ? "" : "\n").append(o.id);
                }
            }
            // an empty line ends each order but the last: a trailing one reads as one more order
            send(22, "<A>" + a.substring(0, Math.max(0, a.length() - 1)) + "</A>" + (d.length() == 0 ? "" : "<D>" + d + "</D>")
                    + "<EtherClearDone Counter=\"" + filterId + "\"/>");
            if (proto.getAddedOrdersCount() > 0) {
                sendProto(22, "", proto.build().toByteArray());
            }
        }

        /** The simple filter (sector SF, tariff by minimum cost, And/Or) and the extended one (any block). */
        boolean passes(Order o) {
            Element tariff = first(filter, "TariffsFilter");
            Boolean bySector = child(filter, "SF").isEmpty() ? null : child(filter, "SF").equals(o.sector);
            Boolean byTariff = tariff == null || !"Enabled".equals(tariff.getAttribute("State")) ? null
                    : o.cost >= Double.parseDouble(tariff.getAttribute("MinCost"));
            boolean simple = bySector == null ? byTariff == null || byTariff : byTariff == null ? bySector
                    : "And".equals(tariff.getAttribute("Combination")) ? bySector && byTariff : bySector || byTariff;
            Element ether = first(filter, "EtherFilter");
            if (!simple || ether == null) {
                return simple;
            }
            for (Node n = ether.getFirstChild(); n != null; n = n.getNextSibling()) {
                Element block = n instanceof Element ? (Element) n : null;
                Element cost = first(block, "Tariff");
                if (block != null && (first(block, "SrcSectors") == null
                        || child(block, "SrcSectors").contains(o.sector == null ? "\u0000" : o.sector))
                        && (child(block, "ArrivalTimeType").isEmpty() || child(block, "ArrivalTimeType").equals(o.hot ? "Hot" : "Prior"))
                        && (cost == null || o.cost >= Double.parseDouble(cost.getAttribute("MinCost")))
                        && (child(block, "Distance").isEmpty() || lastGps == null || o.points.isEmpty()
                            || meters(lastGps, o.points.get(0)) <= Integer.parseInt(child(block, "Distance")))
                        && (child(block, "CashType").isEmpty() || child(block, "CashType").equals(o.payment))
                        && (child(block, "SrcStreetObjMask").isEmpty()
                            || o.address != null && o.address.matches(mask(child(block, "SrcStreetObjMask"))))) {
                    return true;
                }
            }
            return false;
        }

        /** Metres from the driver's last position of packet 66 ("lt:..", "ln:..") to a point. */
        double meters(String gps, Point p) {
            double lat = Double.parseDouble(gps.replaceAll("(?s).*lt:([-0-9.]+).*", "$1"));
            double lon = Double.parseDouble(gps.replaceAll("(?s).*ln:([-0-9.]+).*", "$1"));
            return HttpStandIn.distance(new double[] {lat, lon}, new double[] {p.lat, p.lon});
        }

        /** An address pattern as a regex: '*' any text, '?' one character, '\' takes the next one as it is. */
        String mask(String pattern) {
            StringBuilder regex = new StringBuilder();
            for (int i = 0; i < pattern.length(); i++) {
                char c = pattern.charAt(i);
                regex.append(c == '*' ? ".*" : c == '?' ? "." : java.util.regex.Pattern.quote(String.valueOf(c == '\\' ? pattern.charAt(++i) : c)));
            }
            return regex.toString();
        }

        /** The operator resets the driver's extended filter (packet 80). */
        void resetExtendedFilter() {
            send(80, "<FilterId>" + filterId + "</FilterId>");
        }

        void sendSectorCounts() {
            StringBuilder counts = new StringBuilder("sd:");
            for (int i = 0; i < data.sectors.size(); i++) {
                counts.append(i == 0 ? "" : ";").append(i).append(",").append(i == 0 ? 1 : 0);
            }
            send(65, "<T>" + counts + "</T>");
        }

        Order order(int id) {
            for (Order o : data.orders) {
                if (o.id == id) {
                    return o;
                }
            }
            return null;
        }

        void takeEtherOrder(Element info, List<VariantClass> variants) {
            String n = child(info, "N");
            int id = n.isEmpty() ? 0 : Integer.parseInt(n);
            for (VariantClass v : variants) {
                if (v.tag == 16 && v.dataInt != null) {
                    id = v.dataInt[0];
                }
            }
            Order o = order(id);
            if (o == null || o.takenBy != 0) {
                send(11, "<T>The order is no longer available</T>");
                return;
            }
            o.takenBy = driver.login;
            String minutes = child(info, "G");
            o.arrivalAt = minutes.isEmpty() || minutes.equals("0") ? 0 : local(System.currentTimeMillis()) + Integer.parseInt(minutes) * 60000L;
            send(22, "<D>" + id + "</D><EtherClearDone Counter=\"" + filterId + "\"/>");
            // the app shows a taken ether order as the ether order's info, then as the driver's current order
            sendOrderInfo(o, 1, 0);
        }

        /** Packet 27: W when to save it, D the driver's choice (0 info only, 1 accept/decline, 2 with arrival time, 3 none). */
        void sendOrderInfo(Order o, int w, int d) {
            if (protobuf) {
                OrderInfo.OrderInfoProto.Builder proto = OrderInfo.OrderInfoProto.newBuilder().setOrderNo(o.id).setIsHot(o.hot)
                        .setCost(o.cost).setIsMandatory(d > 0).setIsQuanetro(o.taximeter).setStructureVersion(o.version)
                        .setPassengerPhone(data.dispatcherPhone).setIsSozOrder(!o.our).setGprsComment(title(o, false))
                        .setReqStartTime(o.arrivalAt);
                for (Point p : o.points) {
                    proto.addRoute(point(p));
                }
                if (!title(o, true).isEmpty()) {
                    proto.addTypedComments(comment(title(o, true)));
                }
                sendProto(27, "<N>" + o.id + "</N><W>" + w + "</W><D>" + d + "</D>", proto.build().toByteArray());
                return;
            }
            StringBuilder route = new StringBuilder();
            for (Point p : o.points) {
                route.append("<Point><Address>").append(esc(p.address)).append("</Address><Lat>").append(p.lat)
                        .append("</Lat><Lon>").append(p.lon).append("</Lon></Point>");
            }
            send(27, "<N>" + o.id + "</N><T>" + esc(o.title) + "</T><W>" + w + "</W><P>" + esc(data.dispatcherPhone) + "</P><D>" + d + "</D><C>"
                    + String.format("%tR", System.currentTimeMillis() - o.age * 60000L) + "</C><StartAddress>" + esc(o.address) + "</StartAddress><Route>" + route
                    + "</Route>" + (o.taximeter ? "<Settings TimeQuanetro=\"Enabled\"/>" : ""));
        }

        EtherOrders.EtherOrderProto etherProto(Order o) {
            long now = local(System.currentTimeMillis());
            EtherOrders.EtherOrderProto.Builder proto = EtherOrders.EtherOrderProto.newBuilder().setOrderNo(o.id)
                    .setType(o.hot ? OrderTypes.EtherOrderTypeEnum.Hot : OrderTypes.EtherOrderTypeEnum.Prior)
                    .setChoose(o.chooseTime ? OrderTypes.EtherOrderTimeTypeEnum.AcceptWithTime : OrderTypes.EtherOrderTimeTypeEnum.OnlyAccept)
                    .setIsFromOtherDispatching(!o.our).setReqStartTime(now + 600000).setBroadcastTime(now - o.age * 60000L)
                    .setCost(OrderTypes.OptionalDouble.newBuilder().setValue(o.cost)).setGprsComment(title(o, false))
                    .setIsTimeBasedOrQuanetro(o.taximeter).setExposedMajorDataVersion(o.version);
            for (Point p : o.points) {
                proto.addRoute(point(p));
            }
            if (!title(o, true).isEmpty()) {
                proto.addTypedComments(comment(title(o, true)));
            }
            return proto.build();
        }

        /** The order's title as its structure version carries it: the GPRS comment in version 0, a typed comment from 1 on. */
        String title(Order o, boolean typed) {
            return o.title == null || o.version > 0 != typed ? "" : o.title;
        }

        OrderTypes.TypedOrderComment comment(String text) {
            return OrderTypes.TypedOrderComment.newBuilder().setType(OrderTypes.CommentTypesEnum.EtherPieceComment).setText(text).build();
        }

        OrderTypes.OrderRoutePoint point(Point p) {
            return OrderTypes.OrderRoutePoint.newBuilder().setAddress(p.address)
                    .setGeoCoords(OrderTypes.GeoCoords.newBuilder().setLatitude(p.lat).setLongtitude(p.lon)).build();
        }

        void acceptOrder(int id) {
            Order o = order(id);
            if (o != null) {
                o.takenBy = driver.login;
            }
        }

        void declineOrder(int id) {
            Order o = order(id);
            if (o != null) {
                o.takenBy = 0;
                sendEther();
            }
        }

        void closeOrder(Element info) {
            Element param = first(info, "Param");
            Order o = order(Integer.parseInt(param == null ? child(info, "N") : param.getAttribute("OrderNo")));
            if (o != null && o.takenBy == driver.login) {
                data.orders.remove(o);
                credit(o.cost, "Order " + o.id);
            }
        }

        void credit(double amount, String reason) {
            driver.balance += amount;
            driver.history.add("<History Date=\"" + System.currentTimeMillis() + "\" Balance=\"" + driver.balance
                    + "\" Delta=\"" + amount + "\">" + esc(reason) + "</History>");
            send(65, "<T>b:n;" + driver.balance + "</T>");
        }

        void deliverMessage(String to, String text) {
            int login = to.isEmpty() ? 0 : Integer.parseInt(to);
            Message m = new Message();
            m.login = login;
            m.text = text;
            data.messages.add(m);
            if (login != 0) {
                sendMessage(login, text);
            }
        }

        /** 93: the sector outlines, base64(gzip(SectorsDataProto)) under a hash. */
        void sendAreas() {
            Sectors.SectorsDataProto.Builder proto = Sectors.SectorsDataProto.newBuilder().setGeoDataHash("areas1");
            for (Area a : data.areas) {
                Sectors.Sector.Builder sector = Sectors.Sector.newBuilder().setName(a.name);
                for (Point p : a.path) {
                    sector.addPathPoints(Sectors.PathPoint.newBuilder().setLat(p.lat).setLon(p.lon).build());
                }
                proto.addSectors(sector.build());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                proto.build().writeTo(gzip);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            send(93, "<SH>areas1</SH><T>" + Base64.getEncoder().encodeToString(bytes.toByteArray()) + "</T>");
        }

        /** 92: a new order for the taximeter, given to the driver (27) with the taximeter enabled. */
        void newTaximeterOrder() {
            Order o = new Order();
            for (Order other : data.orders) {
                o.id = Math.max(o.id, other.id);
            }
            o.id++;
            o.title = "Taximeter";
            o.address = "";
            o.taximeter = true;
            o.takenBy = driver.login;
            data.orders.add(o);
            sendOrderInfo(o, 1, 3);
        }

        void startTaximeter(Element start) {
            String id = start == null ? "" : start.getAttribute("Id");
            Order o = id.isEmpty() ? null : order(Integer.parseInt(id));
            if (o == null || !o.taximeter) {
                send(68, "<StartOrderResult Value=\"NotApplicableOrder\" Id=\"" + esc(id) + "\" Text=\"No such order\"/>");
                return;
            }
            // the minimum has its waiting first (40 for 20 min, so its 40 takes in 20 min), then its distance
            send(68, "<StartOrderResult Value=\"Success\" Id=\"" + id + "\" Text=\"\"/>"
                    + "<Tariffs Name=\"City\" RoundType=\"Round\" Round=\"0.01\">"
                    + "<MinTariff Type=\"Time\" Name=\"Minimum waiting\" Cost=\"40\" Value=\"20\"/>"
                    + "<MinTariff Type=\"DistanceCity\" Name=\"Minimum\" Cost=\"40\" Value=\"3\"/>"
                    + "<Tariff Type=\"Time\" Name=\"Waiting\" Cost=\"2\"/>"
                    + "<Tariff Type=\"DistanceCity\" Name=\"City\" Cost=\"8\"/>"
                    + "<Tariff Type=\"DistanceOutCity\" Name=\"Out of city\" Cost=\"12\"/></Tariffs>"
                    + "<Conditions><Condition Type=\"Absolute\" Name=\"Boarding\" Value=\"10\"/></Conditions>");
        }

        void finishTaximeter(Element finish) {
            String id = finish == null ? "" : finish.getAttribute("Id");
            send(70, "<FinishOrderResult Id=\"" + esc(id) + "\"/>");
            if (finish != null && !finish.getAttribute("Cost").isEmpty()) {
                credit(Double.parseDouble(finish.getAttribute("Cost")), "Taximeter " + id);
            }
        }
    }

    static Element first(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        NodeList list = parent.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            if (list.item(i) instanceof Element && ((Element) list.item(i)).getTagName().equals(name)) {
                return (Element) list.item(i);
            }
        }
        return null;
    }

    static String child(Element parent, String name) {
        Element e = first(parent, name);
        return e == null ? "" : e.getTextContent().trim();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7000;
        String file = args.length > 1 ? args[1] : "stubs/standin/dispatch-data.json";
        boolean basic = args.length > 2 && args[2].equals("--basic");
        DispatchServer server = new DispatchServer(port, load(file), basic);
        System.out.println("Dispatch stand-in on 127.0.0.1:" + server.getPort() + " with " + file);
        server.run();
    }
}
