// Block-quote handling for replies: the wrappers an editor leaves behind are removed.
function removeExtraAddedDiv() {
    var divs = document.querySelectorAll("div.zdp-extra");
    for (var i = 0; i < divs.length; i++) {
        while (divs[i].firstChild) {
            divs[i].parentNode.insertBefore(divs[i].firstChild, divs[i]);
        }
        divs[i].parentNode.removeChild(divs[i]);
    }
}

function removeUnwantedClass() {
    var quoted = document.querySelectorAll("blockquote[class]");
    for (var i = 0; i < quoted.length; i++) {
        quoted[i].removeAttribute("class");
    }
}
