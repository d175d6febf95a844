package com.lanrovia.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the LanroVia web API, which can't be had here: a small HTTP server on 127.0.0.1 that answers
 * POST api/json/mobileemail/{key} and api/json/mobileproxy/{key} with every field FraudEngine reads, each one
 * computed from the posted form (the address's syntax and domain, the IP's network, the user agent, the
 * strictness and how often this server has seen the address or IP). A key it doesn't know gets success false.
 */
public class LanroViaStandInServer {

    private static final Pattern EMAIL = Pattern.compile("^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@([a-z0-9-]+\\.)+[a-z]{2,}$");
    private static final Pattern DOMAIN = Pattern.compile("^([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z]{2,}$");
    private static final List<String> COMMON = Arrays.asList("gmail.com", "yahoo.com", "outlook.com", "hotmail.com", "icloud.com", "aol.com");
    private static final Set<String> DISPOSABLE = new HashSet<>(Arrays.asList("mailinator.com", "10minutemail.com", "guerrillamail.com", "yopmail.com", "trashmail.com", "tempmail.com"));
    private static final Set<String> GENERIC = new HashSet<>(Arrays.asList("admin", "info", "support", "sales", "contact", "office", "noreply", "no-reply", "webmaster", "postmaster"));
    private static final int ABUSE_LOOKUPS = 3;

    /** The networks this server knows: first address, last address, then what it knows of them. */
    private static final String[][] NETWORKS = {
            {"8.8.8.0", "8.8.8.255", "Google", "Google LLC", "15169", "dns.google", "US", "Mountain View", "California", "Data Center", "37.386", "-122.0838", "America/Los_Angeles", ""},
            {"1.1.1.0", "1.1.1.255", "Cloudflare", "APNIC and Cloudflare DNS Resolver project", "13335", "one.one.one.one", "AU", "Sydney", "New South Wales", "Data Center", "-33.8688", "151.2093", "Australia/Sydney", ""},
            {"185.220.100.0", "185.220.103.255", "Zwiebelfreunde e.V.", "Tor exit relays", "205100", "tor-exit.example", "DE", "Berlin", "Berlin", "Data Center", "52.52", "13.405", "Europe/Berlin", "tor"},
            {"146.70.0.0", "146.70.255.255", "M247 Europe", "VPN service", "9009", "m247.example", "NL", "Amsterdam", "North Holland", "Data Center", "52.3676", "4.9041", "Europe/Amsterdam", "vpn"},
            {"100.64.0.0", "100.127.255.255", "Carrier NAT", "Mobile carrier", "0", "cgnat.example", "US", "New York", "New York", "Mobile", "40.7128", "-74.006", "America/New_York", ""},
            {"10.0.0.0", "10.255.255.255", "Private network", "Private network", "0", "private.local", "N/A", "N/A", "N/A", "Private", "0", "0", "UTC", ""},
            {"172.16.0.0", "172.31.255.255", "Private network", "Private network", "0", "private.local", "N/A", "N/A", "N/A", "Private", "0", "0", "UTC", ""},
            {"192.168.0.0", "192.168.255.255", "Private network", "Private network", "0", "private.local", "N/A", "N/A", "N/A", "Private", "0", "0", "UTC", ""},
            {"127.0.0.0", "127.255.255.255", "Loopback", "Loopback", "0", "localhost", "N/A", "N/A", "N/A", "Private", "0", "0", "UTC", ""},
    };

    private final HttpServer server;
    private final Set<String> appKeys;
    private final Map<String, Integer> lookups = new HashMap<>();
    /**
     * This stub keeps counts and first sightings in memory for one server instance, so
     * recent_abuse, first_seen and domain_age reflect only requests it has answered. domain_age is
     * the moment it first saw the domain, not how old the domain is. A sanitized address counts as
     * recent abuse from its fourth lookup, or from its third with abuse_strictness 1.
     */
    private final Map<String, LocalDateTime> firstSeen = new HashMap<>();

    /** Starts the server on a free port of 127.0.0.1, answering the given app keys. */
    public LanroViaStandInServer(String... appKeys) throws IOException {
        this.appKeys = new HashSet<>(Arrays.asList(appKeys));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/json/", this::handle);
        server.start();
    }

    /** The address to give {@code LanroVia.getInstance().setApiUrl()}. */
    public String getApiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/json/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/api/json/".length()).split("/");
        JSONObject reply = failure("Unknown endpoint.");
        int status = 404;
        try {
            Map<String, String> form = readForm(exchange.getRequestBody());
            if (!"POST".equals(exchange.getRequestMethod()) || path.length != 2) {
                // unknown endpoint
            } else if (!appKeys.contains(path[1])) {
                status = 200;
                reply = failure("Invalid or unauthorized key. Please check the API key and try again.");
            } else if ("mobileemail".equals(path[0])) {
                status = 200;
                reply = checkEmail(form);
            } else if ("mobileproxy".equals(path[0])) {
                status = 200;
                reply = checkProxy(form);
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            reply = failure("Invalid request: " + e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject failure(String message) {
        return new JSONObject(Map.of("success", false, "message", message));
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private synchronized int countLookup(String what) {
        firstSeen.putIfAbsent(what, LocalDateTime.now().withNano(0));
        return lookups.merge(what, 1, Integer::sum);
    }

    private static JSONObject iso(LocalDateTime time) throws JSONException {
        return new JSONObject().put("iso", time.toString()).put("timestamp", time.toEpochSecond(ZoneOffset.UTC));
    }

    private static int intOf(Map<String, String> form, String key, int fallback) {
        String value = form.get(key);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private JSONObject checkEmail(Map<String, String> form) throws JSONException {
        String email = form.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        int at = email.lastIndexOf('@');
        String local = at < 0 ? email : email.substring(0, at);
        String domain = at < 0 ? "" : email.substring(at + 1);
        String base = local.contains("+") ? local.substring(0, local.indexOf('+')) : local;
        String sanitized = ("gmail.com".equals(domain) ? base.replace(".", "") : base) + "@" + domain;

        boolean valid = EMAIL.matcher(email).matches();
        boolean dnsValid = DOMAIN.matcher(domain).matches();
        boolean disposable = DISPOSABLE.contains(domain);
        boolean common = COMMON.contains(domain);
        boolean generic = GENERIC.contains(base);
        boolean honeypot = base.startsWith("trap") || base.contains("honeypot");
        boolean frequentComplainer = base.contains("abuse") || base.contains("complain");
        boolean catchAll = valid && dnsValid && !common && !disposable;
        boolean timedOut = intOf(form, "timeout", 7) < 1;
        boolean leaked = generic || base.matches("\\d+");
        boolean recentAbuse = countLookup(sanitized) > ABUSE_LOOKUPS - intOf(form, "abuse_strictness", 0);
        countLookup(domain);
        boolean suspect = disposable || !dnsValid || honeypot || recentAbuse;

        int smtpScore = !valid || !dnsValid ? -1 : disposable || honeypot ? 0 : timedOut || catchAll ? 1 : common ? 3 : 2;
        int overallScore = !valid ? 0 : !dnsValid ? 1 : disposable || honeypot ? 2 : catchAll || timedOut ? 3 : 4;
        int fraudScore = !valid ? 100 : (disposable ? 75 : 0) + (honeypot ? 90 : 0) + (!dnsValid ? 50 : 0)
                + (recentAbuse ? 25 : 0) + (frequentComplainer ? 20 : 0) + (leaked ? 10 : 0) + (catchAll ? 10 : 0)
                + intOf(form, "strictness", 0) * 5;

        String firstName = "UNKNOWN";
        Matcher name = Pattern.compile("^[a-z]{2,}").matcher(base);
        if (generic) {
            firstName = "CORPORATE";
        } else if (name.find()) {
            firstName = Character.toUpperCase(name.group().charAt(0)) + name.group().substring(1);
        }

        String suggestedDomain = "N/A";
        if ("true".equals(form.get("suggest_domain")) && !common) {
            for (String candidate : COMMON) {
                if (distance(domain, candidate) <= 2) {
                    suggestedDomain = candidate;
                    break;
                }
            }
        }

        return new JSONObject()
                .put("message", "Success.")
                .put("success", true)
                .put("valid", valid)
                .put("timed_out", timedOut)
                .put("disposable", disposable)
                .put("first_name", firstName)
                .put("deliverability", overallScore >= 4 ? "high" : overallScore >= 3 ? "medium" : "low")
                .put("smtp_score", smtpScore)
                .put("overall_score", overallScore)
                .put("catch_all", catchAll)
                .put("generic", generic)
                .put("common", common)
                .put("dns_valid", dnsValid)
                .put("honeypot", honeypot)
                .put("frequent_complainer", frequentComplainer)
                .put("suspect", suspect)
                .put("recent_abuse", recentAbuse)
                .put("fraud_score", Math.min(100, fraudScore))
                .put("leaked", leaked)
                .put("suggested_domain", suggestedDomain)
                .put("first_seen", iso(firstSeen.get(sanitized)))
                .put("domain_age", iso(firstSeen.get(domain)))
                .put("spam_trap_score", honeypot ? "high" : suspect ? "low" : "none")
                .put("sanitized_email", sanitized)
                .put("request_id", UUID.randomUUID().toString());
    }

    private JSONObject checkProxy(Map<String, String> form) throws JSONException {
        String ip = form.getOrDefault("ip", "");
        long address = ipv4(ip);
        // Any IP outside the nine listed ranges gets this fixed answer with no ISP, location or
        // risk data, unlike a live lookup service.
        String[] network = {ip, ip, "Unknown ISP", "Unknown ISP", "0", "unknown.host", "N/A", "N/A", "N/A", "Residential", "0", "0", "UTC", ""};
        for (String[] known : NETWORKS) {
            if (address >= ipv4(known[0]) && address <= ipv4(known[1])) {
                network = known;
            }
        }
        String userAgent = form.getOrDefault("user_agent", "");
        boolean crawler = userAgent.toLowerCase(Locale.ROOT).matches(".*(bot|crawler|spider).*");
        boolean mobile = "true".equals(form.get("mobile")) || userAgent.matches(".*(Mobile|Android|iPhone).*");
        boolean tor = "tor".equals(network[13]);
        boolean vpn = "vpn".equals(network[13]);
        boolean dataCenter = "Data Center".equals(network[9]);
        boolean proxy = tor || vpn || (dataCenter && !crawler && !"true".equals(form.get("allow_public_access_points")));
        boolean recentAbuse = countLookup(ip) > ABUSE_LOOKUPS;
        boolean botStatus = crawler || userAgent.isEmpty() && proxy;

        int fraudScore = (tor ? 100 : vpn ? 75 : proxy ? 50 : 0) + (recentAbuse ? 25 : 0) + (botStatus ? 25 : 0)
                + intOf(form, "strictness", 0) * 5 + intOf(form, "transaction_strictness", 0) * 5;
        if ("true".equals(form.get("lighter_penalties"))) {
            fraudScore /= 2;
        }

        String os = userAgent.contains("Linux") ? "Linux" : "N/A";
        Matcher osMatch = Pattern.compile("(Android [\\d.]+|iPhone OS [\\d_]+|Windows NT [\\d.]+|Mac OS X [\\d_]+)").matcher(userAgent);
        if (osMatch.find()) {
            os = osMatch.group(1).replace('_', '.');
        }
        String browser = "N/A";
        Matcher browserMatch = Pattern.compile("(Edg|Firefox|Chrome|Version)/([\\d]+)").matcher(userAgent);
        if (browserMatch.find()) {
            browser = (browserMatch.group(1).equals("Version") ? "Safari" : browserMatch.group(1).equals("Edg") ? "Edge" : browserMatch.group(1)) + " " + browserMatch.group(2);
        }
        String model = "N/A";
        Matcher modelMatch = Pattern.compile("Android [\\d.]+; ([^;)]+?)( Build/[^;)]*)?\\)").matcher(userAgent);
        if (modelMatch.find()) {
            model = modelMatch.group(1);
        } else if (userAgent.contains("iPhone")) {
            model = "iPhone";
        }
        String brand = model.startsWith("SM-") ? "Samsung" : model.startsWith("Pixel") ? "Google" : model.equals("iPhone") ? "Apple" : "N/A";

        return new JSONObject()
                .put("message", "Success.")
                .put("success", true)
                .put("proxy", proxy)
                .put("ISP", network[2])
                .put("organization", network[3])
                .put("ASN", Integer.parseInt(network[4]))
                .put("host", ip.replace('.', '-') + "." + network[5])
                .put("country_code", network[6])
                .put("city", network[7])
                .put("region", network[8])
                .put("is_crawler", crawler)
                .put("connection_type", network[9])
                .put("latitude", Double.parseDouble(network[10]))
                .put("longitude", Double.parseDouble(network[11]))
                .put("timezone", network[12])
                .put("vpn", vpn)
                .put("tor", tor)
                .put("recent_abuse", recentAbuse)
                .put("bot_status", botStatus)
                .put("mobile", mobile)
                .put("fraud_score", Math.min(100, fraudScore))
                .put("operating_system", os)
                .put("browser", browser)
                .put("device_model", model)
                .put("device_brand", brand)
                .put("request_id", UUID.randomUUID().toString());
    }

    /** The IPv4 address as a number; throws for anything else. */
    private static long ipv4(String ip) {
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            throw new IllegalArgumentException("not an IPv4 address: " + ip);
        }
        long address = 0;
        for (String part : parts) {
            int value = Integer.parseInt(part);
            if (value < 0 || value > 255) {
                throw new IllegalArgumentException("not an IPv4 address: " + ip);
            }
            address = address * 256 + value;
        }
        return address;
    }

    /** The edit distance between two strings. */
    private static int distance(String a, String b) {
        int[] previous = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int[] current = new int[b.length() + 1];
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                current[j] = Math.min(Math.min(current[j - 1], previous[j]) + 1, previous[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
            previous = current;
        }
        return previous[b.length()];
    }
}
